/*
 * Drives the image-tag activity. On create it attaches and starts the app session, then attaches
 * the ImageTagView, shows it and sets the dismiss finish mode. On destroy it hides and detaches
 * the view. Code 56 finishes with animation, code 66 opens PublishImageActivity with the current
 * image item, and code 24 goes to the model.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.com.util.Logger;

final class ImageTagActivityController extends ActivityController {
	ImageTagActivityController(ImageTagActivity imageTagActivity) {
		super();
		this.imageTagActivity = imageTagActivity;
	}

	public ActivityController getController() {
		return imageTagActivity.presenter;
	}

	public boolean handleMessage(Message message) {
		
		switch (message.what) {
		case 56:
			imageTagActivity.finishWithAnimation();
			break;
		case 66:
			Logger.log(imageTagActivity.tag, "APPLICATION_VIEW_DETAIL");
			Logger.log(imageTagActivity.tag, "browseImageItemModel:" + imageTagActivity.imageItem);
			Intent intent = new Intent(imageTagActivity, PublishImageActivity.class);
			Bundle bundle = new Bundle();
			// The image item travels as a Serializable under the key browseImageItemModel, so the
			// receiving activity reads it by that key.
			bundle.putSerializable("browseImageItemModel", imageTagActivity.imageItem);
			intent.putExtras(bundle);
			// It is started for a result with request code 0, so the result returns to this
			// activity's onActivityResult.
			imageTagActivity.startActivityForResult(intent, 0);
			break;
		case 24:
			getModel().handleMessage(message);
			break;
		
		default:
			break;
		}
		return false;
	}

	public void onCreate() {
		SessionManager sessionManager = AppModel.getHandler();
		attachSession(sessionManager);
		sessionManager.start();
		imageTagView = ImageTagView.attachTo(imageTagActivity.self);
		attachView(imageTagView);
		imageTagView.getPresenter().onShow();
		imageTagActivity.setFinishMode(FinishMode.FINISH_DISMISS);
		
	}

	public void onDestroy() {
		imageTagView.getPresenter().onHide();
		detachView(imageTagView);
	}

	private final ImageTagActivity imageTagActivity;
	private ViewHandle imageTagView = null;
}
