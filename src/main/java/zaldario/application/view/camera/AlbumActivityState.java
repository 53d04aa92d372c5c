/*
 * Drives the album screen's lifecycle. onCreate attaches the shared AppModel session and starts
 * it, inflates the album view, attaches it and shows its presenter, then sets the dismiss finish
 * mode. onDestroy hides and detaches that same handle, so it needs onCreate to have run first.
 * handleMessage finishes the activity on code 56 and returns false for every code.
 */
package zaldario.application.view.camera;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class AlbumActivityState extends ActivityController {
	final AlbumActivity activity;

	AlbumActivityState(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final ActivityController getController() {
		return activity.controller;
	}

	private ViewHandle albumPresenter = null;

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 56:
			activity.finish();
		}

		return false;
	}

	@Override
	public final void onCreate() {
		SessionManager handler = AppModel.getHandler();
		attachSession(handler);

		handler.start();

		albumPresenter = AlbumView.createView(activity.activity);
		
		attachView(albumPresenter);

		albumPresenter.getPresenter().onShow();

		activity.setFinishMode(FinishMode.FINISH_DISMISS);

	}


	@Override
	public final void onDestroy() {
		albumPresenter.getPresenter().onHide();
		detachView(albumPresenter);

	}
}
