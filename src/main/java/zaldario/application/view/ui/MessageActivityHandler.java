/*
 * Controller for the message screen. onCreate attaches and starts the shared session, binds
 * MessageView, shows it and sets the finish mode to FINISH_DISMISS; onDestroy hides and detaches
 * that view. handleMessage passes message 24 to the model and finishes the activity on 56,
 * returning false for every code.
 */
package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class MessageActivityHandler extends ActivityController
{
  final MessageActivity activity;
  /**
   * Set in onCreate; onDestroy needs it to be non-null.
   */
  private ViewHandle presenter = null;

  MessageActivityHandler(MessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final ActivityController getController()
  {
    return this.activity.presenter;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 24:
      getModel().handleMessage(message);
      break;
    case 56:
      this.activity.finish();
      break;
    default:
      break;
    }
    return false;
  }

  @Override
  public final void onCreate()
  {
    SessionManager session = AppModel.getHandler();
    attachSession(session);
    session.start();
    this.presenter = MessageView.bind(this.activity.activity);
    attachView(this.presenter);
    this.presenter.getPresenter().onShow();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }

  @Override
  public final void onDestroy()
  {
    this.presenter.getPresenter().onHide();
    detachView(this.presenter);
  }
}
