package zaldario.application.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** The panels' show and hide animations. */
public final class AnimUtils {
	static final long DURATION_MS = 300L;

	/** Shows the view, fading it in. */
	public static void fadeIn(View view) {
		// Made visible first, or the fade would run on a hidden view.
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(DURATION_MS);
		view.startAnimation(fade);
	}

	/** Fades the view out; it ends invisible. */
	public static void fadeOut(View view) {
		fadeOutThen(view, null);
	}

	/** Fades the view out, makes it invisible, then tells the callback. */
	public static void fadeOutThen(final View view, final AnimationEndCallback callback) {
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(DURATION_MS);
		fade.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// An alpha animation leaves visibility unchanged, so without this the view would
				// reappear when the fade ends.
				view.setVisibility(View.INVISIBLE);
				if (callback != null) {
					callback.onFinished();
				}
			}
		});
		view.startAnimation(fade);
	}

	/** Moves the view vertically from fromY to toY and keeps it there. */
	public static void slideVertically(View view, int fromY, int toY) {
		TranslateAnimation slide = new TranslateAnimation(0, 0, fromY, toY);
		slide.setDuration(DURATION_MS);
		// Without fillAfter the view jumps back to fromY when done; its layout position and touch
		// area stay unmoved either way.
		slide.setFillAfter(true);
		view.startAnimation(slide);
	}
}
