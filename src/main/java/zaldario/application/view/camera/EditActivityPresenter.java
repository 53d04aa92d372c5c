/*
 * Controls the edit activity. On creation it attaches and starts the session handler, inflates the
 * edit view and shows it; on destruction it hides and detaches that view. Messages 24 and 36 go to
 * the model, 56 finishes the activity, and 66 opens WXEntryActivity with the pop-to-root extra set
 * to true. Every message returns false.
 */
package zaldario.application.view.camera;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;
import zaldario.application.AppModel;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.base.FinishMode;
import zaldario.com.product.AppState;

final class EditActivityPresenter extends ActivityController
{

	final EditActivity editActivity;
	/**
	 * Handle of the inflated edit view. It stays null until onCreate runs, so onDestroy depends on
	 * onCreate having run first.
	 */
	private ViewHandle session;
    
	EditActivityPresenter(EditActivity editActivity)
	{
		session = null;
		this.editActivity = editActivity;
	}

	@Override
	public final ActivityController getController()
	{
		return editActivity.controller;
	}

	@Override
	public final boolean handleMessage(Message message)
	{
		switch (message.what)
		{
		case 24:
		case 36:
			getModel().handleMessage(message);
			break;
		case 56:
			editActivity.finish();
			break;
		case 66:
			Intent intent = new Intent(editActivity, WXEntryActivity.class);
			intent.putExtra(AppState.POP_TO_ROOT_TAG, true);
			editActivity.startWithAnimation(intent);
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public final void onCreate()
	{
		SessionManager s = AppModel.getHandler();
		attachSession(s);
		s.start();
		session = EditView.inflateEditView(editActivity.activity);
		attachView(session);
		session.getPresenter().onShow();
		editActivity.setFinishMode(FinishMode.FINISH_DISMISS);
	}

	@Override
	public final void onDestroy()
	{
		session.getPresenter().onHide();
		detachView(session);
	}
}
