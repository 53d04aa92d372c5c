package zaldario.application.view.ui;

import android.os.Message;

import com.a.b;
import com.a.d;
import com.a.e;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * Activity-side handler for PublishAskActivity: 24 goes to the controller and 56 finishes with
 * result -1, which is RESULT_OK.
 */
final class PublishAskActivityHandler extends b
{
  final PublishAskActivity activity;
  private e       handler = null;
  
  PublishAskActivityHandler(PublishAskActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final b a()
  {
    return this.activity.controller;
  }
  
  @Override
  public final boolean a(Message message)
  {
    switch (message.what)
    {
    case 24: 
      b().a(message);
      break;
    case 56: 
      this.activity.setResult(-1);
      this.activity.finish();
    }
    return false;
  }
  
  @Override
  public final void c()
  {
    d localSessionManager = AppModel.getHandler();
    a(localSessionManager);
    localSessionManager.a();
    // The handler is set only here, so d() assumes c() ran first.
    this.handler = PublishAskView.attach(this.activity.activity);
    a(this.handler);
    this.handler.a().g();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }
  
  @Override
  public final void d()
  {
    this.handler.a().h();
    b(this.handler);
  }
}

// class zaldario.application.view.ui.PublishAskActivityHandler
