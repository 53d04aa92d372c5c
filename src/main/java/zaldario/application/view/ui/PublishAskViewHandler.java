/*
 * Presenter for the ask publishing screen, driving a two-step publish. A successful image upload
 * (type 24) builds a Photo.upload request from the uploaded URL, thumbnail, title text and tag
 * info and sends it as message 24. A returned image id (type 65) is stored with the photo's
 * mediaId in imageTag; then DetailActivityPlus opens and message 56 closes this screen. Failures
 * of either step (64, 66) dismiss the progress dialog and toast the error.
 */
package zaldario.application.view.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.mvc.ViewPresenter;

import zaldario.application.database.TagDbManager;
import zaldario.com.data.AdSlot;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class PublishAskViewHandler extends ViewPresenter
{
  final PublishAskView view;
  
  PublishAskViewHandler(PublishAskView publishAskView)
  {
    this.view = publishAskView;
  }
  
  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.presenter;
  }

  @Override
  public final void onShow()
  {
    this.view.presenter.register();
    this.view.self.bindViews();
  }
  
  @Override
  public final void onHide()
  {
    // The thumbnail is recycled at most once; setting it to null stops a later hide from touching
    // a recycled bitmap.
    if ((this.view.thumbnail != null) && 
      (!this.view.thumbnail.isRecycled()))
    {
      this.view.thumbnail.recycle();
      this.view.thumbnail = null;
    }
    if (this.view.progressDialog != null)
    {
      this.view.progressDialog.dismiss();
      this.view.progressDialog = null;
    }
    this.view.presenter.unregister();
  }
  
  @Override
  public final void onDataChanged(int type)
  {
    switch (type)
    {
    // image upload succeeded
    case 24: 
      // The progress dialog is not dismissed in this case; the image id and failure cases below
      // dismiss it.
      Logger.log(this.view.tag, "DATA_UPLOAD_IMAGE_SUCCESS");
      String imageUrl = (String) this.view.presenter.getPresenter().getModel().getData(24);
      Logger.log(this.view.tag, "imageUrl:" + imageUrl);
      // When getTagInfo returns null, the upload result is dropped and no message is sent.
      if (this.view.activity.getTagInfo() != null)
      {
        this.view.activity.getTagInfo().setKnowCategoryId(this.view.text);
        this.view.activity.getTagInfo().setCategoryId(this.view.text);
        Log.v(this.view.tag, "publishType:" + this.view.text);
        
        // Both the know category and the category take the same text; the thumbnail is attached
        // along with the uploaded URL.
        AdSlot request = new AdSlot("Photo.upload",Build.MODEL);
        request.setVideoIdentifier(imageUrl);
        request.setImage(this.view.thumbnail);
      
        List list = new ArrayList();
        list.add(this.view.activity.getTagInfo());
        request.setTags(list);
        // The image type is sent as "2", the same value for which PhotoBrowseViewHandler opens
        // DetailActivityPlus.
        request.setImageType("2");
        request.setTitle(this.view.shareTitleEdit.getText().toString());
        PublishAskView.sendMessage(this.view, (byte) 24, request);
      }

      break;
    // image upload failed
    case 64: 
      if (this.view.progressDialog != null)
      {
        this.view.progressDialog.dismiss();
        this.view.progressDialog = null;
      }
      Logger.log(this.view.tag, "DATA_UPLOAD_IMAGE_FAILURE");
      String error = (String) this.view.presenter.getPresenter().getModel().getData(64);
      Logger.log(this.view.tag, "error:" + error);
      Toast.makeText(this.view.context, error, Toast.LENGTH_SHORT).show();
      break;
    // image id received
    case 65: 
      String imageId = (String) this.view.presenter.getPresenter().getModel().getData(65);
      Logger.log(this.view.tag, "imageId:" + imageId);
      // A failed insert is printed and skipped, so the detail screen still opens with the image
      // id.
      try
      {
        ContentValues values = new ContentValues();
        values.put("tagImageId", imageId);
        Logger.log(this.view.tag, "publishImageActivity.getBrowseImageItemModel().mediaId:" + this.view.activity.getBrowseImageItem().mediaId);
        values.put("mediaId", this.view.activity.getBrowseImageItem().mediaId);
        TagDbManager.getInstance(this.view.context).insert("imageTag", values);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      if (this.view.progressDialog != null)
      {
        this.view.progressDialog.dismiss();
        this.view.progressDialog = null;
      }
      // The database is closed before the detail screen starts, even if the insert failed.
      TagDbManager.getInstance(this.view.context).close();
      Intent intent = new Intent(this.view.context, DetailActivityPlus.class);
      intent.putExtra("imageID", imageId);
      this.view.context.startActivity(intent);
      // Message 56 follows the start so this screen closes behind the detail screen;
      // PublishAskActivityHandler answers 56 by finishing with RESULT_OK.
      PublishAskView.sendMessage(this.view, (byte) 56, null);
      break;
    
    // image id request failed
    case 66: 
      if (this.view.progressDialog != null)
      {
        this.view.progressDialog.dismiss();
        this.view.progressDialog = null;
      }
      String getImageIdError = (String) this.view.presenter.getPresenter().getModel().getData(66);
      Logger.log(this.view.tag, "getImageIdError:" + getImageIdError);
      // Unlike the image id case, no database or navigation work happens here, and the screen
      // stays open.
      Toast.makeText(this.view.context, getImageIdError, Toast.LENGTH_SHORT).show();
    }
  }
}
