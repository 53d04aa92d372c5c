/*
 * Receives messages sent up from LoginView and acts on them. Message 56 runs the activity's back
 * handling, 24 is logged and passed to the model, and 70 opens RegisterPhoneAuthActivity. onCreate
 * wires the session, view and presenter in that order, and onDestroy hides and detaches the view.
 */
package zaldario.application.view.user;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.com.util.Logger;

final class LoginController extends ActivityController {

	final LoginActivity activity;

	private ViewHandle loginView = null;

	LoginController(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final ActivityController getController() {
		return activity.controller;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 56:
			activity.onBackPressed();
			break;
		case 24:
    		Logger.log(activity.logTag, "msg:" + msg.what);
			getModel().handleMessage(msg);
			break;						
		case 70:
			Intent intent = new Intent(activity,
                    RegisterPhoneAuthActivity.class);
			activity.startWithAnimation(intent);
			break;
		}
		// Returns false for every message, including unmatched ones, which are ignored.
		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager sm = AppModel.getHandler();
		// The session is attached and started before the view attaches and its presenter registers
		// in onShow.
		attachSession(sm);
		sm.start();
		loginView = LoginView.attach(activity.self);
		attachView(loginView);
		loginView.getPresenter().onShow();
		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public final void onDestroy() {
		loginView.getPresenter().onHide();
		detachView(loginView);
	}

}
