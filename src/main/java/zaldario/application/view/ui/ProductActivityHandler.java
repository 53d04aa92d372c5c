package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.a.b;
import com.a.d;
import com.a.e;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

/**
 * Activity-side handler for ProductActivity: 56 finishes without animation, 24 and 32 go to the
 * presenter, and 68 opens the shop.
 */
final class ProductActivityHandler extends b
{
  final ProductActivity activity;
  private e       handler = null;
  
  ProductActivityHandler(ProductActivity productActivity)
  {
    this.activity = productActivity;
  }
  
  	@Override
  public final b a()
  {
    return this.activity.presenter;
  }

 
  @Override
  public final boolean a(Message message)
  {
    switch (message.what)
    {
    case 56: 
      this.activity.finish();
      break;
    
    case 32: 
    // 32 and 24 share the forwarding path, which sends the message unchanged.
    case 24: 
      b().a(message);
      break;
    
    
    case 68: 
      Intent localIntent1 = new Intent(this.activity,ShopActivity.class);
      this.activity.startWithAnimation(localIntent1);
    }
    return false;
  }
  
  @Override
  public final void c()
  {
    d localSessionManager = AppModel.getHandler();
    a(localSessionManager);
    localSessionManager.a();
    // The view is bound to activity.activity, not to this ProductActivity directly.
    this.handler = ProductView.bind(this.activity.activity);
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

// class zaldario.application.view.ui.ProductActivityHandler
