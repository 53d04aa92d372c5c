/*
 * Activity-level controller for phone verification. Code 56 acts as a back press, 24 goes to the
 * model, 69 finishes this screen and opens login, and 85 opens the set-password screen without
 * finishing this one. onCreate attaches and starts the session from AppModel, then attaches
 * RegisterPhoneAuthView and calls its onShow. onDestroy hides and detaches the view.
 */
package zaldario.application.view.user;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.application.view.ui.SetPassWordActivity;

final class RegisterPhoneAuthActivityPresenter extends ActivityController {
	private ViewHandle viewPresenter = null;
	final RegisterPhoneAuthActivity activity;

	RegisterPhoneAuthActivityPresenter(RegisterPhoneAuthActivity parent) {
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
				activity.onBackPressed();
				break;

			case 24:
				getModel().handleMessage(msg);
				break;
				
			case 69: {
				// This screen is finished before login starts, so going back from login does not
				// return here.
				activity.finishWithAnimation();
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startWithAnimation(intent);
			}
			break;
			
			case 85: {
				// Unlike 69, this screen is kept, so going back from the password screen returns
				// to it.
				Intent intent = new Intent(activity, SetPassWordActivity.class);
				activity.startWithAnimation(intent);			
			}
			break;

			default:
			break;
		}

		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager sh = AppModel.getHandler();
		attachSession(sh);
		sh.start();
		viewPresenter = RegisterPhoneAuthView.attach(activity.self);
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
