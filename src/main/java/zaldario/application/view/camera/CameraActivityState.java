/*
 * Controller for the camera screen, with the same lifecycle as the album one. onCreate attaches
 * and starts the shared AppModel session, inflates and attaches the camera view, shows it and sets
 * the dismiss finish mode; onDestroy hides and detaches that handle. handleMessage routes by code:
 * 56 finishes the activity, 66 opens PhotoBrowseActivity tagged as coming from the camera, 71
 * opens AskPicActvity, and 33 goes to the model. Screens are launched through the activity's
 * intent field and startWithAnimation, and every code returns false.
 */
package zaldario.application.view.camera;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.application.view.ui.AskPicActvity;
import zaldario.application.view.ui.PhotoBrowseActivity;
import zaldario.com.util.Logger;

final class CameraActivityState extends ActivityController {

	final CameraActivity activity;

	CameraActivityState(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final ActivityController getController() {
		return this.activity.controller;
	}

	private ViewHandle cameraPresenter = null;

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 56:
				this.activity.finish();
			break;
            case 66:
                activity.intent = new Intent(activity, PhotoBrowseActivity.class);
                activity.intent.putExtra("which","from_camera");
                activity.startWithAnimation(activity.intent);
                break;
            case 71:
                Logger.debug("CameraActivity","ZaldarioMessage.APPLICATION_VIEW_EDIT:");
                // For code 71, msg.obj must be a String or null or the cast throws; the path
                // travels to AskPicActvity under the extra key cameraFileString.
                String filePath = (String) msg.obj;

                activity.intent = new Intent(activity, AskPicActvity.class);
                activity.intent.putExtra("cameraFileString",filePath);
                activity.startWithAnimation(activity.intent);
                break;
			case 33:
				getModel().handleMessage(msg);
				break;
		}

		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager handler = AppModel.getHandler();
		attachSession(handler);

		handler.start();

		cameraPresenter = CameraView.createView(activity.activity);

		attachView(cameraPresenter);

		cameraPresenter.getPresenter().onShow();

		this.activity.setFinishMode(FinishMode.FINISH_DISMISS);

	}

	@Override
	public final void onDestroy() {
		cameraPresenter.getPresenter().onHide();
		detachView(cameraPresenter);

	}
}
