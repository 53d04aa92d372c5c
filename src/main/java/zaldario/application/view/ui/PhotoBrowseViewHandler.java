/*
 * Presenter for the photo browsing screen that reacts to the result of an image tag check. On
 * success it stores the tag image id against the checked photo's mediaId in imageTag if that id is
 * not yet present, then opens a detail screen chosen by the image type. On failure it deletes any
 * imageTag row for the photo's mediaId, shows the error and sends message 71 with the photo.
 * onShow registers and loads photos; onHide unregisters and dismisses a pending dialog.
 */
package zaldario.application.view.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import com.mvc.ViewPresenter;

import zaldario.application.database.TagDbManager;
import zaldario.com.data.Credentials;
import zaldario.com.util.Logger;

final class PhotoBrowseViewHandler extends ViewPresenter
{
  final PhotoBrowseView view;
  
  PhotoBrowseViewHandler(PhotoBrowseView photoBrowseView)
  {
    this.view = photoBrowseView;
  }
  @Override
  public final ViewPresenter getPresenter()
  {
    // Returns the view's message callback, through which onDataChanged reaches the model's data.
    return this.view.messageCallback;
  }

  @Override
  public final void onShow()
  {
    this.view.messageCallback.register();
    this.view.self.loadPhotos();
  }


  @Override
  public final void onHide()
  {
    this.view.messageCallback.unregister();
    
    // The reference is cleared after dismissal so a later success or failure does not dismiss the
    // same dialog again.
    if (this.view.progressDialog != null)
    {
      this.view.progressDialog.dismiss();
      this.view.progressDialog = null;
    }
  }

  @Override
  public final void onDataChanged(int type)
  {
    switch (type)
    {
    
    // image tag check succeeded
    case 55: 
    {
      Logger.log(this.view.tag, "ZaldarioDataType.DATA_CHECK_IMAGE_TAG_SUCCESSFUL:");
      // The image id names the stored picture and the image type the screen; "1" opens
      // DetailActivity, "2" opens DetailActivityPlus, and anything else opens nothing.
      Credentials credentials = (Credentials) this.view.messageCallback.getPresenter().getModel().getData(55);
      String tagImageId = credentials.getImageId();
      String targetType = credentials.getImageType();
      // cursor stays null if getInstance or query throws; then neither the insert nor a close
      // happens.
      Cursor cursor = null;
      TagDbManager manager=null;

      try
      {
        manager = TagDbManager.getInstance(this.view.context);
        cursor = manager.query("select * from imageTag where tagImageId=?", new String[]{ tagImageId });
      }
      catch (Exception e)
      {
        Logger.log(this.view.tag, e.getMessage());
      }
      // An insert happens only when no row has this tagImageId, so a repeated success adds no
      // duplicate row.
      if ((cursor != null) && (cursor.getCount() == 0))
      {
        try
        {
          ContentValues values = new ContentValues();
          values.put("tagImageId", tagImageId);
          // browseImageItemModel is set by PhotoBrowseViewCallback.check. If it is still null, the
          // NullPointerException is caught and logged, and no row is written.
          Logger.log(this.view.tag, "PhotoBrowseView.this.browseImageItemModel.mediaId:" + this.view.browseImageItemModel.mediaId);
          values.put("mediaId", this.view.browseImageItemModel.mediaId);
          TagDbManager.getInstance(this.view.context).insert("imageTag", values);
        }
        catch (Exception e)
        {
          Logger.log(this.view.tag, e.getMessage());
        }
        // The cursor is closed on both branches; the insert uses a fresh getInstance call, not
        // the manager above.
        cursor.close();
      }
      else if (cursor != null)
      {
        cursor.close();
      }
      
      if (this.view.progressDialog != null)
      {
        this.view.progressDialog.dismiss();
        this.view.progressDialog = null;
      }
      
      
      
      
      // The database is closed before the detail activity starts, whatever the query or insert
      // outcome.
      TagDbManager.getInstance(this.view.context).close();
      if ("1".equals(targetType))
      {
        Intent intent = new Intent(this.view.context, DetailActivity.class);
        Logger.log(this.view.tag, "imageId:" + tagImageId);
        intent.putExtra("imageID", tagImageId);
        this.view.context.startActivity(intent);
      }
      else if ("2".equals(targetType))
      {
        Intent intent = new Intent(this.view.context, DetailActivityPlus.class);
        Logger.log(this.view.tag, "imageId:" + tagImageId);
        intent.putExtra("imageID", tagImageId);
        this.view.context.startActivity(intent);
      }
      break;
    }
    
    // image tag check failed
    case 56: 
    {
      Logger.log(this.view.tag, "DATA_CHECK_IMAGE_TAG_FAILURE:");
      String error = (String) this.view.messageCallback.getPresenter().getModel().getData(56);
      Cursor cursor = null;

      TagDbManager manager=null;
      
      try
      {
        manager = TagDbManager.getInstance(this.view.context);
        // A null browseImageItemModel makes this throw; the catch leaves cursor null and no row is
        // deleted.
        cursor = manager.query("select * from imageTag where mediaId=?", new String[] { this.view.browseImageItemModel.mediaId });
      }
      catch (Exception e)
      {
        Logger.log(this.view.tag, e.getMessage());
      }
      if ((cursor != null) && (cursor.getCount() != 0))
      {
        try
        {
          TagDbManager.getInstance(this.view.context).delete("imageTag", "mediaId=?", new String[] { this.view.browseImageItemModel.mediaId });
        }
        catch (Exception e)
        {
          Logger.log(this.view.tag, e.getMessage());
        }
        cursor.close();
      }
      else if (cursor != null)
      {
        cursor.close();
      }
      TagDbManager.getInstance(this.view.context).close();
      if (this.view.progressDialog != null)
      {
        this.view.progressDialog.dismiss();
        this.view.progressDialog = null;
      }

      // The toast is skipped for a null or empty error, but message 71 is sent either way.
      if (!TextUtils.isEmpty(error)) {
        Toast.makeText(this.view.context, error, Toast.LENGTH_SHORT).show();
      }
      // Message 71 carries the checked ImageInfo, which PhotoBrowseActivityHandler reads from
      // message.obj to open the edit screen.
      this.view.sendMessage((byte) 71, this.view.browseImageItemModel);
      break;
    }
    
    }
  }
}
