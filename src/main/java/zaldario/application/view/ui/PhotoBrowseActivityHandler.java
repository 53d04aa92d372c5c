package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.a.b;
import com.a.d;
import com.a.e;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.com.product.BrowseImageItem;
import zaldario.com.util.Logger;

/**
 * Activity-side message handler for PhotoBrowseActivity; messages it does not handle are dropped,
 * and a(Message) always returns false.
 */
final class PhotoBrowseActivityHandler extends b
{
  final PhotoBrowseActivity activity;
  private e       handler = null;
  
  PhotoBrowseActivityHandler(PhotoBrowseActivity activity)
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
    case 56: 
      Logger.log(this.activity.tag, "ZaldarioMessage.APPLICATION_VIEW_FINISH:");
      this.activity.finishWithAnimation();
      break;
    

    case 71: 
      Logger.log(this.activity.tag, "APPLICATION_VIEW_EDIT");
      // "which" is set to "from_point" by PointTakePictureClickListener; any other value opens
      // AskPicActvity with the same extra instead of ImageTagActivity.
      if (this.activity.which.equals("from_point"))
      {
        BrowseImageItem browseImageItemModel = (BrowseImageItem) message.obj;
        Logger.log(this.activity.tag, "browseImageItemModel:" + browseImageItemModel);
        Intent intent = new Intent(this.activity, ImageTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("browseImageItemModel", browseImageItemModel);
        intent.putExtras(bundle);
        this.activity.startWithAnimation(intent);
      } else
      {
        Intent intent = new Intent(this.activity, AskPicActvity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("browseImageItemModel", (BrowseImageItem) message.obj);
        intent.putExtras(bundle);
        this.activity.startWithAnimation(intent);
      }
      break;
    case 24: 
      // Message 24 is passed on unchanged to the controller returned by b().
      b().a(message);
    }
    return false;
  }
  
  @Override
  public final void c()
  {
    // The session manager is registered and started before the view handler is bound, so the view
    // exists only after the session is running.
    d localSessionManager = AppModel.getHandler();
    a(localSessionManager);
    localSessionManager.a();
    this.handler = PhotoBrowseView.bind(this.activity);
    a(this.handler);
    this.handler.a().g();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }
  
  @Override
  public final void d()
  {
    Logger.log(this.activity.tag, "onDestroy");
    // handler is set only in c(), so d() throws if it runs without a prior c().
    this.handler.a().h();
    b(this.handler);
  }
}

// class zaldario.application.view.ui.PhotoBrowseActivityHandler
