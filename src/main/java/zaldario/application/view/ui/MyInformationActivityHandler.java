/*
 * Controller for the profile screen. onCreate attaches and starts the shared session, binds
 * MyInformationView to the activity itself, shows it and sets FINISH_DISMISS; onDestroy hides and
 * detaches it. handleMessage opens SettingsActivity on message 1, which MyInformationClickListener
 * sends for the setup row. It passes 24 to the model and finishes the activity on 56, returning
 * false each time.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class MyInformationActivityHandler extends ActivityController
{
  final MyInformationActivity activity;
  /**
   * Null until onCreate; onDestroy relies on it being set.
   */
  private ViewHandle presenter = null;

  MyInformationActivityHandler(MyInformationActivity activity)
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
    case 1:
      {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        this.activity.startWithAnimation(intent);
        break;
      }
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
    this.presenter = MyInformationView.bind(this.activity);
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
