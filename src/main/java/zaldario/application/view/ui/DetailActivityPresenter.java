/*
 * Controller for the detail screen that joins the app's shared session, opens the screen's view,
 * shows it, and hides and detaches it on destroy.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.base.FinishMode;

/**
 * The picture detail's controller: 56 closes the screen, 24 goes to the model, 67 opens the
 * product of the tag that was tapped.
 */
class DetailActivityPresenter extends ActivityController {
	final WXEntryActivity activity;
	private ViewHandle view = null;

	DetailActivityPresenter(WXEntryActivity activity) {
		this.activity = activity;
	}

	/** Inflates the screen's view for the picture. */
	ViewHandle openView() {
		// Subclasses override this to open a different view; the cast holds only for a
		// DetailActivity host.
		return DetailView.open(activity, ((DetailActivity) activity).imageId);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 56:
			activity.finish();
			break;
		case 24:
			getModel().handleMessage(msg);
			break;
		case 67:
			activity.startWithAnimation(new Intent(activity, ProductActivity.class));
			break;
		default:
			break;
		}
		// Returns false for every code, handled or not.
		return false;
	}

	@Override
	public void onCreate() {
		SessionManager session = AppModel.getHandler();
		// The session is attached before the view, so the view's presenter can reach the model as
		// soon as it is shown.
		attachSession(session);
		session.start();
		view = openView();
		attachView(view);
		view.getPresenter().onShow();
		activity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public void onDestroy() {
		// The view is null if onCreate never opened it.
		if (view != null) {
			view.getPresenter().onHide();
			detachView(view);
		}
	}
}
