/*
 * Controller for the image-publishing activity. onCreate attaches and starts the app's session,
 * attaches a PublishImageView built from the activity and calls its presenter's onShow; onDestroy
 * calls onHide before detaching that view. Message 56 closes the activity with RESULT_OK, message
 * 24 goes to the model, and all other codes are ignored.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class PublishImageActivityHandler extends ActivityController {

	final PublishImageActivity activity;
	/**
	 * Set in onCreate. onDestroy dereferences it, so onDestroy depends on onCreate having run
	 * first.
	 */
	private ViewHandle imageView = null;
	
	PublishImageActivityHandler(PublishImageActivity a) {
		this.activity = a;
	}

	@Override
	public ActivityController getController() {
		return this.activity.controller;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		
		case 56:
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
			break;

		case 24:
			getModel().handleMessage(msg);
			break;

		default:
			break;
		}
		// Returns false for every code, including the ones handled above.
		return false;
	}

	@Override
	public void onCreate() {
		SessionManager m = AppModel.getHandler();
		this.attachSession(m);
		m.start();
		this.imageView = PublishImageView.attach(this.activity.activity);
		this.attachView(this.imageView);
		this.imageView.getPresenter().onShow();
		this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}
	
	@Override
	public void onDestroy() {
		this.imageView.getPresenter().onHide();
		detachView(this.imageView);
	}

}
