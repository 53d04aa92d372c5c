/*
 * Controller for the set-password activity, with the same lifecycle as the image-publishing one.
 * onCreate attaches and starts the session, attaches SetPassWordView and shows its presenter;
 * onDestroy hides and detaches it. Message 24 is logged and passed to the model, and message 56
 * calls onBackPressed.
 */
package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.com.util.Logger;

final class SetPassWordActivityHandler extends ActivityController {

	final SetPassWordActivity activity;
	private ViewHandle passwordView;
	
	SetPassWordActivityHandler(SetPassWordActivity activity) {
		this.passwordView=null;
		this.activity=activity;
	}

	@Override
	public ActivityController getController() {
		return this.activity.controller;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 24:
			Logger.log(this.activity.tag7, "msg:"+msg.what);
			this.getModel().handleMessage(msg);
			break;

		case 56:
			// Unlike the image screen, 56 goes through onBackPressed rather than finish, so no
			// result code is set here.
			this.activity.onBackPressed();
			break;

		default:
			break;
		}
		return false;
	}

	@Override
	public void onCreate() {
		SessionManager m = AppModel.getHandler();
		this.attachSession(m);
		m.start();
		this.passwordView = SetPassWordView.attach(this.activity);
		this.attachView(passwordView);
		this.passwordView.getPresenter().onShow();
		this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public void onDestroy() {
		this.passwordView.getPresenter().onHide();
		this.detachView(this.passwordView);
	}

}
