/*
 * Drives the help screen's activity. On create it attaches and starts the app session, then
 * attaches the HelpView, shows it and sets the dismiss finish mode. On destroy it hides and
 * detaches the view. Code 56 finishes the activity, all other codes are ignored, and every message
 * returns false.
 */
package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class HelpActivityController extends ActivityController {
	HelpActivityController(HelpActivity helpActivity) {
		super();
		this.helpActivity = helpActivity;
	}
	
	public ActivityController getController() {
		return helpActivity.presenter;
	}

	public boolean handleMessage(Message message) {
		switch (message.what) {
		case 56:
			helpActivity.finish();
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
		helpView = HelpView.attach(helpActivity.self);
		attachView(helpView);
		helpView.getPresenter().onShow();
		helpActivity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	public void onDestroy() {
		helpView.getPresenter().onHide();
		detachView(helpView);
	}

	private final HelpActivity		helpActivity;
	private ViewHandle				helpView;

	{
		helpView = null;
	}
}
