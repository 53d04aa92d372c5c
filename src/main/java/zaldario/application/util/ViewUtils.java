package zaldario.application.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small view helpers. */
public final class ViewUtils {
	/** Hides the soft keyboard that the view has open. */
	public static void hideSoftInput(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null && view != null) {
			// Uses the view's window token, so the view must be attached to a window.
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
