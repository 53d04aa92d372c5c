/*
 * Drives the home activity. On create it attaches and starts the app session, then attaches the
 * HomeView and shows it. On destroy it hides and detaches the view. Codes 66 and 84 open
 * WXEntryActivity and PointTakePictureActivity through the activity's animated start.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.ui.wxapi.WXEntryActivity;

final class HomeActivityController extends ActivityController {
	HomeActivityController(HomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}
	
	public ActivityController getController() {
		return homeActivity.presenter;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
			case 66:
				intent = new Intent(homeActivity, WXEntryActivity.class);
				homeActivity.startWithAnimation(intent);
				break;
			case 84:
				intent = new Intent(homeActivity, PointTakePictureActivity.class);
				homeActivity.startWithAnimation(intent);
				break;
			// Code 24 messages are forwarded unchanged to the model.
			case 24:
				getModel().handleMessage(message);
				break;
			default:
				break;
		}
		// Returns false for every code.
		return false;
	}

	public void onCreate() {
		SessionManager sessionManager = AppModel.getHandler();
		attachSession(sessionManager);
		sessionManager.start();
		homeView = HomeView.attach(homeActivity.self);
		attachView(homeView);
		homeView.getPresenter().onShow();
		DisplayMetrics dm = new DisplayMetrics();
		homeActivity.self.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
	}

	public void onDestroy() {
		homeView.getPresenter().onHide();
		detachView(homeView);
	}

	private final HomeActivity		homeActivity;
	private ViewHandle				homeView;
	/**
	 * Holds the intent last built for navigation; each navigation case replaces it.
	 */
	private Intent 					intent;
	{
		homeView = null;
	}

}
