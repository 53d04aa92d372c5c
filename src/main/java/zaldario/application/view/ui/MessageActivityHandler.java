package zaldario.application.view.ui;

import android.os.Message;

import com.mvc.Controller;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * Controller for the message list screen: it forwards data requests to the model and closes the
 * screen on request.
 */
final class MessageActivityHandler extends Controller
{
  final MessageActivity activity;
  private ViewHandle presenter = null;

  MessageActivityHandler(MessageActivity paramMessageActivity)
  {
    this.activity = paramMessageActivity;
  }

  @Override
  public final Controller getPresenter()
  {
    return this.activity.presenter;
  }

  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Code 24 is a model request and is passed on unchanged. Code 56 closes the activity.
    case 24:
      getModel().sendMessage(paramMessage);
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
  public final void init()
  {
    // The model is started before the view resumes, because resume sends the first list request.
    SessionManager localSessionManager = AppModel.getHandler();
    registerModel(localSessionManager);
    localSessionManager.start();
    this.presenter = MessageView.bind(this.activity.activity);
    registerView(this.presenter);
    this.presenter.getViewPresenter().resume();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }

  @Override
  public final void release()
  {
    this.presenter.getViewPresenter().pause();
    unregisterView(this.presenter);
  }
}
