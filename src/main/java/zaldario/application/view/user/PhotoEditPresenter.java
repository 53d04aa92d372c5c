/*
 * Activity-level controller for the photo editor, routing message codes from the view: 24 goes to
 * the model, 56 finishes the activity and 72 opens the profile screen. onCreate attaches and
 * starts the session from AppModel, then attaches PhotoEditView and calls its onShow. onDestroy
 * hides and detaches that view.
 */
package zaldario.application.view.user;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class PhotoEditPresenter extends ActivityController {
	private ViewHandle viewPresenter = null;
	final PhotoEditActivity activity;

	PhotoEditPresenter(PhotoEditActivity parent) {
		activity = parent;
	}

	@Override
	public final ActivityController getController() {
		return activity.controller;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch(msg.what) {
			case 56:
			activity.finish();
			break;
			
			case 24:
				getModel().handleMessage(msg);
				break;

			case 72:
				activity.intent = new Intent(activity, ProfileActivity.class);
				activity.startWithAnimation(activity.intent);
				break;
		default:
			break;
		}

		// Returns false for every code, including the ones handled above.
		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager sh = AppModel.getHandler();
		attachSession(sh);
		sh.start();
		viewPresenter = PhotoEditView.attach(activity.self);
		attachView(viewPresenter);
		viewPresenter.getPresenter().onShow();
		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public final void onDestroy() {
		// viewPresenter is set only in onCreate, so this requires onCreate to have run first.
		viewPresenter.getPresenter().onHide();
		detachView(viewPresenter);
	}
}
