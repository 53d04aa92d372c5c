/*
 * Controller for the feedback activity. onCreate attaches and starts the shared session from
 * AppModel, opens FeedbackView on the activity and shows it, and onDestroy hides and detaches it
 * again. handleMessage finishes the activity on what 56, ignores every other value and always
 * returns false.
 */
package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class FeedbackPresenter extends ActivityController {

	final FeedbackActivity activity;

	FeedbackPresenter(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final ActivityController getController() {
		return activity.presenter;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 56: {
			activity.finish();
			break;
		}
		default:
			break;
		}
		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager sm = AppModel.getHandler();
		attachSession(sm);
		sm.start();
		view = FeedbackView.open(activity.self);
		attachView(view);
		view.getPresenter().onShow();
		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public final void onDestroy() {
		view.getPresenter().onHide();
		detachView(view);
	}

	/**
	 * Assigned only in onCreate and dereferenced in onDestroy, so onCreate must have run before
	 * the activity is destroyed.
	 */
	private ViewHandle view = null;

}
