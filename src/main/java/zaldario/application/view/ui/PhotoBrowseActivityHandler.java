/*
 * Activity-side controller for the photo browsing screen. onCreate starts the shared session,
 * binds PhotoBrowseView and shows its presenter; onDestroy hides and detaches it. handleMessage
 * finishes with animation on 56, passes 24 to the model and on 71 opens an edit screen that
 * depends on where browsing was started from.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mvc.ActivityController;
import com.mvc.SessionManager;
import com.mvc.ViewHandle;

import zaldario.application.AppModel;
import zaldario.application.view.base.FinishMode;
import zaldario.com.product.ImageInfo;
import zaldario.com.util.Logger;

final class PhotoBrowseActivityHandler extends ActivityController
{
  final PhotoBrowseActivity activity;
  /**
   * Set in onCreate and used in onDestroy, so onDestroy needs onCreate to have run first.
   */
  private ViewHandle       handler = null;
  
  PhotoBrowseActivityHandler(PhotoBrowseActivity activity)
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
    case 56: 
      Logger.log(this.activity.tag, "ZaldarioMessage.APPLICATION_VIEW_FINISH:");
      this.activity.finishWithAnimation();
      break;
    

    case 71: 
      Logger.log(this.activity.tag, "APPLICATION_VIEW_EDIT");
      // "from_point" is the value PointTakePictureClickListener puts in its "which" extra. That
      // route opens ImageTagActivity; any other value opens AskPicActvity. Both get the ImageInfo
      // from message.obj under the same key.
      if (this.activity.which.equals("from_point"))
      {
        ImageInfo browseImageItemModel = (ImageInfo) message.obj;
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
        bundle.putSerializable("browseImageItemModel", (ImageInfo) message.obj);
        intent.putExtras(bundle);
        this.activity.startWithAnimation(intent);
      }
      break;
    case 24: 
      getModel().handleMessage(message);
    }
    return false;
  }
  
  @Override
  public final void onCreate()
  {
    SessionManager session = AppModel.getHandler();
    attachSession(session);
    session.start();
    this.handler = PhotoBrowseView.bind(this.activity);
    attachView(this.handler);
    // onShow is called only after attachView, so the presenter registers and loads photos while
    // attached.
    this.handler.getPresenter().onShow();
    this.activity.setFinishMode(FinishMode.FINISH_DISMISS);
  }
  
  @Override
  public final void onDestroy()
  {
    Logger.log(this.activity.tag, "onDestroy");
    this.handler.getPresenter().onHide();
    detachView(this.handler);
  }
}
