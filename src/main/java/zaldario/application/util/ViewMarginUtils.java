package zaldario.application.util;

import android.view.View;
import android.view.ViewGroup;

/** Places a view in its parent by its left and top margins. */
public final class ViewMarginUtils {
	public static void setMargins(View view, int left, int top) {
		// The parent's layout params must be margin params, or this cast throws.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		params.leftMargin = left;
		params.topMargin = top;
		// Setting the params again makes the view lay out with the new margins.
		view.setLayoutParams(params);
	}
}
