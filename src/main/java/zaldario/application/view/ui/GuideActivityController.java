/*
 * Drives the guide screen's activity. On create it attaches and starts the app session, then
 * attaches the GuideView and shows it. On destroy it hides and detaches that view. Codes 56 and 82
 * lead to GroupView, with 56 finishing the guide first.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class GuideActivityController extends ActivityController {
	GuideActivityController(GuideActivity guideActivity) {
		super();
		this.guideActivity = guideActivity;
	}
	
	public ActivityController getController() {
		return guideActivity.presenter;
	}

	public boolean handleMessage(Message message) {
		switch (message.what) {
		case 56:
			guideActivity.finish();
			// falls through: the guide closes and the main screen opens
		case 82:
			guideActivity.intent = new Intent(guideActivity, GroupView.class);
			guideActivity.startWithAnimation(guideActivity.intent);
			break;
		// Codes 37 and 38 are passed to the model unchanged.
		case 37:
		case 38:
			getModel().handleMessage(message);
			break;
		
		default:
			break;
		}
		// Returns false for every code, handled or not.
		return false;
	}

	public void onCreate() {
		SessionManager sessionManager = AppModel.getHandler();
		attachSession(sessionManager);
		// The session is attached and started before the view is attached and shown.
		sessionManager.start();
		guideView = GuideView.attach(guideActivity.self);
		attachView(guideView);
		guideView.getPresenter().onShow();
		guideActivity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	public void onDestroy() {
		guideView.getPresenter().onHide();
		detachView(guideView);
	}

	private final GuideActivity		guideActivity;
	private ViewHandle				guideView;

	{
		guideView = null;
	}
}
