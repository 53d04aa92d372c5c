/*
 * Activity-level controller for the profile screen, mapping message codes from the view to
 * actions. Code 56 finishes the activity, 24 and 81 go to the model, and 65, 69, 70 and 82 start
 * the camera, login, explore and main activities. onCreate attaches and starts the session from
 * AppModel, then attaches ProfileView and calls its onShow. onDestroy hides and detaches that
 * view.
 */
package zaldario.application.view.user;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.application.view.camera.CameraActivity;
import zaldario.application.view.explore.ExploreActivity;
import zaldario.application.view.ui.MainActivity;

final class ProfileActivityPresenter extends ActivityController {
	/**
	 * Holds the last Intent started here; each navigation case replaces it.
	 */
	private Intent intent;
	private ViewHandle viewPresenter = null;
	final ProfileActivity activity;

	ProfileActivityPresenter(ProfileActivity parent) {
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
			// ProfileClickListener sends 81 on logout just before 82, so the model gets the logout
			// code ahead of the switch to the main screen.
			case 81:
				getModel().handleMessage(msg);
				break;

			case 65:
				intent = new Intent(activity, CameraActivity.class);
				activity.startWithAnimation(intent);
				break;

			case 69: {
				intent = new Intent(activity, LoginActivity.class);
				activity.startWithAnimation(intent);
			}
			break;
			
			case 70: {
				intent = new Intent(activity, ExploreActivity.class);
				activity.startWithAnimation(intent);
			}
			break;
			
			case 82: {
				intent = new Intent(activity, MainActivity.class);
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
		viewPresenter = ProfileView.attach(activity.self);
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
