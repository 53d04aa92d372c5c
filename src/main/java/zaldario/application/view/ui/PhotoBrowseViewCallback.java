/*
 * Receives the photo the user checked, together with the progress dialog shown for that check. It
 * stores both on PhotoBrowseView, where PhotoBrowseViewHandler later reads the photo's mediaId and
 * dismisses the dialog.
 */
package zaldario.application.view.ui;

import android.app.ProgressDialog;

import zaldario.application.adapter.OnPhotoCheckListener;
import zaldario.com.product.ImageInfo;
import zaldario.com.util.Logger;

final class PhotoBrowseViewCallback
  implements OnPhotoCheckListener
{
  final PhotoBrowseView view;
  
  PhotoBrowseViewCallback(PhotoBrowseView photoBrowseView)
  {
    this.view = photoBrowseView;
  }


   @Override
  public final void check(ImageInfo browseImageItem, ProgressDialog progressDialog)
  {
    Logger.log(this.view.tag, "browseImageItemModel:" + browseImageItem);
    this.view.browseImageItemModel = browseImageItem;
    this.view.progressDialog = progressDialog;
  }
}
