/*
 * When the guide's animation ends, clears the first page's background and posts message 1 to the
 * view's handler; start and repeat events are ignored.
 */
package zaldario.application.view.ui;

import android.view.animation.Animation;

final class GuideViewAnimationListener implements android.view.animation.Animation.AnimationListener {
	GuideViewAnimationListener(GuideView guideView) {
		super();
		this.guideView = guideView;
	}

	public void onAnimationEnd(Animation animation) {
		guideView.page1.setBackground(null);
		guideView.handler.sendEmptyMessage(1);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

	final GuideView guideView;
}
