/*
 * Makes the photo editor's crop view square by setting its layout height to its current width.
 */
package zaldario.application.view.user;

import android.view.View;
import android.view.ViewGroup;

final class SquareLayoutRunnable implements Runnable {
	final PhotoEditView view;

	SquareLayoutRunnable(PhotoEditView parent) {
		view = parent;
	}

	@Override
	public final void run() {
		// getWidth is 0 before layout, so running this before layout would set the height to 0.
		int h = view.cropView.getWidth();
		View cropView = view.cropView;
		ViewGroup.LayoutParams lp = cropView.getLayoutParams();
		lp.height = h;
		cropView.setLayoutParams(lp);
	}
}
