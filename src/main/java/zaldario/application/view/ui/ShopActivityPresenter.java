/*
 * Runs the shop screen. onCreate attaches and starts the app model's session, then attaches the
 * shop view and shows it; onDestroy hides and detaches that view.
 */
package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/** The shop screen's controller: 56 closes it. */
final class ShopActivityPresenter extends ActivityController {
	final ShopActivity activity;
	private ViewHandle view = null;

	ShopActivityPresenter(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public ActivityController getController() {
		return activity.controller;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 56) {
			activity.finish();
		}
		// Returns false for every message, including 56.
		return false;
	}

	@Override
	public void onCreate() {
		SessionManager session = AppModel.getHandler();
		attachSession(session);
		session.start();
		// The view is attached only after the session has started, and shown only once attached.
		view = ShopView.attach(activity.activity);
		attachView(view);
		view.getPresenter().onShow();
		// Sets the finish mode last, after the view is already shown.
		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public void onDestroy() {
		// The view is still null if onCreate never ran, and then destroy does nothing.
		if (view != null) {
			view.getPresenter().onHide();
			detachView(view);
		}
	}
}
