/*
 * Activity-side controller for the ask publishing screen. onCreate starts the shared session,
 * attaches PublishAskView and shows its presenter, then sets dismiss as the finish mode. onDestroy
 * hides the presenter and detaches the view.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * Activity-side handler for PublishAskActivity: 24 goes to the controller and 56 finishes with
 * RESULT_OK.
 */
final class PublishAskActivityHandler extends ActivityController
{
  final PublishAskActivity activity;
  private ViewHandle       handler = null;
  
  PublishAskActivityHandler(PublishAskActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final ActivityController getController()
  {
    return this.activity.controller;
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
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
    }
    return false;
  }
  
  @Override
  public final void onCreate()
  {
    // AppModel.getHandler supplies the session; it is attached to this controller before it is
    // started.
    SessionManager session = AppModel.getHandler();
    attachSession(session);
    session.start();
    // The handler is set only here, so onDestroy assumes onCreate ran first.
    this.handler = PublishAskView.attach(this.activity.activity);
    attachView(this.handler);
    this.handler.getPresenter().onShow();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }
  
  @Override
  public final void onDestroy()
  {
    this.handler.getPresenter().onHide();
    detachView(this.handler);
  }
}
