/*
 * Routes clicks on the feedback screen: only the widget with id backBtn acts, by asking the
 * FeedbackView to send its event message, and every other id is ignored.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

final class FeedbackClickListener implements View.OnClickListener {

	final FeedbackView view;

	FeedbackClickListener(FeedbackView feedbackView) {
		this.view = feedbackView;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()){
		case R.id.backBtn:
			view.sendEventMessage();
			break;
		default:
			break;
		}
	}
}
