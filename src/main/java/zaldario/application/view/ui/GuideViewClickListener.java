/*
 * Turns taps on the back button into code 56 and taps on guide_in into code 82, sent through the
 * GuideView; other views are ignored.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

final class GuideViewClickListener implements View.OnClickListener {
	GuideViewClickListener(GuideView guideView) {
		super();
		this.guideView = guideView;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.backBtn:
			guideView.sendMessage((byte) 56, null);
			break;
		case R.id.guide_in:
			guideView.sendMessage((byte) 82, null);
			break;
		}
	}

	final GuideView guideView;
}
