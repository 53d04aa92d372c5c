package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * Controller for the profile screen: it opens settings, forwards model requests and closes the
 * screen.
 */
final class MyInformationActivityHandler extends ActivityController
{
  final MyInformationActivity activity;
  private ViewHandle presenter = null;

  MyInformationActivityHandler(MyInformationActivity paramMyInformationActivity)
  {
    this.activity = paramMyInformationActivity;
  }

  @Override
  public final ActivityController getController()
  {
    return this.activity.presenter;
  }

  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Code 1 comes from the settings row click and opens the settings screen with the activity's
    // transition animation.
    case 1:
      {
        Intent localIntent = new Intent(this.activity, SettingsActivity.class);
        this.activity.startWithAnimation(localIntent);
        break;
      }
    case 24:
      getModel().handleMessage(paramMessage);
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
    SessionManager localSessionManager = AppModel.getHandler();
    attachSession(localSessionManager);
    localSessionManager.start();
    // Binds the view with the activity itself, where the other handlers pass its activity field.
    this.presenter = MyInformationView.bind(this.activity);
    attachView(this.presenter);
    this.presenter.getPresenter().onShow();
    // The finish mode is set after the view has resumed and sent its first request.
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }

  @Override
  public final void onDestroy()
  {
    this.presenter.getPresenter().onHide();
    detachView(this.presenter);
  }
}
