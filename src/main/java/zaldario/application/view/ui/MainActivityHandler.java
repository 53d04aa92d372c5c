/*
 * Controller for the main screen that sends each Message code either to the model or to another
 * screen. onCreate attaches and starts the shared session, binds the main view, attaches it and
 * calls its presenter's onShow. onDestroy calls onHide and detaches the view, so it depends on
 * onCreate having run first. handleMessage passes four codes to the model and opens a different
 * activity for each of seven other codes through startWithAnimation.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.camera.CameraActivity;
import zaldario.application.view.explore.ExploreActivity;
import zaldario.application.view.user.LoginActivity;

final class MainActivityHandler extends ActivityController
{
  private Intent intent;
  final MainActivity activity;
  /**
   * Null until onCreate binds the view; onDestroy dereferences it.
   */
  private ViewHandle presenter = null;

  MainActivityHandler(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final ActivityController getController()
  {
    // Returns the controller held by the activity, not this instance.
    return this.activity.presenter;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 24:
    case 25:
    case 32:
    case 33:
      // The model handles these four codes; nothing else happens here.
      getModel().handleMessage(message);
      break;
    case 55:
      this.intent = new Intent(this.activity, GuideActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 65:
      this.intent = new Intent(this.activity, CameraActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 66:
      this.intent = new Intent(this.activity, WXEntryActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 69:
      this.intent = new Intent(this.activity, LoginActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 70:
      this.intent = new Intent(this.activity, ExploreActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 83:
      this.intent = new Intent(this.activity, FeedbackActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    case 84:
      this.intent = new Intent(this.activity, PointTakePictureActivity.class);
      this.activity.startWithAnimation(this.intent);
      break;
    default:
      break;
    }
    // Returns false for every code, handled or not.
    return false;
  }

  @Override
  public final void onCreate()
  {
    SessionManager session = AppModel.getHandler();
    attachSession(session);
    // The session is started before the view is bound, so it is already running when onShow is
    // called.
    session.start();
    this.presenter = MainView.bind(this.activity.activity);
    attachView(this.presenter);
    this.presenter.getPresenter().onShow();
  }

  @Override
  public final void onDestroy()
  {
    this.presenter.getPresenter().onHide();
    detachView(this.presenter);
  }
}
