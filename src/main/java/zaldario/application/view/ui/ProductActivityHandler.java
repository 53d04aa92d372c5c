/*
 * Activity-side controller for the product screen. onCreate starts the shared session, binds
 * ProductView and shows it, and onDestroy hides and detaches it. handleMessage finishes on 56,
 * passes 32 and 24 to the model and opens ShopActivity on 68.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;

final class ProductActivityHandler extends ActivityController
{
  final ProductActivity activity;
  /**
   * Assigned only in onCreate; onDestroy dereferences it, so the two must run in that order.
   */
  private ViewHandle       handler = null;
  
  ProductActivityHandler(ProductActivity productActivity)
  {
    this.activity = productActivity;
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
    case 56: 
      this.activity.finish();
      break;
    
    case 32: 
    case 24: 
      getModel().handleMessage(message);
      break;
    
    
    // Message 68 is what ProductViewShopClickListener sends on any click.
    case 68: 
      Intent intent = new Intent(this.activity,ShopActivity.class);
      this.activity.startWithAnimation(intent);
    }
    return false;
  }
  
  @Override
  public final void onCreate()
  {
    SessionManager session = AppModel.getHandler();
    attachSession(session);
    session.start();
    this.handler = ProductView.bind(this.activity.activity);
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
