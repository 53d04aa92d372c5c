/*
 * Dims a view to 60% opacity while a finger is down on it, restoring full opacity on lift or
 * cancel.
 */
package zaldario.application.util;

import android.view.MotionEvent;
import android.view.View;

/** Gives a view visible press feedback: it dims while pressed. */
public final class ViewFeedbackUtils {
	public static void attachFeedback(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					v.setAlpha(0.6f);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					v.setAlpha(1f);
				}
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still runs.
				return false;
			}
		});
	}
}
