/*
 * Fills the profile screen from user-info results. Event 36 reads a user record from the model,
 * copies each non-empty field into the view and loads the avatar through the image loader. Event
 * 67 shows the model's error text as a short toast. onShow registers the callback and calls
 * view.self.onChanged(); onHide only unregisters it.
 */
package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import zaldario.application.ui.R;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.mvc.ViewPresenter;
import zaldario.com.data.Order;
import zaldario.com.util.Logger;

final class MyInformationViewCallback extends ViewPresenter
{
  final MyInformationView view;

  MyInformationViewCallback(MyInformationView view)
  {
    this.view = view;
  }

  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.messageCallback;
  }

  @Override
  public final void onDataChanged(int event)
  {
    switch (event)
    {
    case 36:
      {
        Logger.debug("MyInformationView", "ZaldarioDataType.DATA_USER_INFO_SUCCESSFUL:");
        Order user = (Order)this.view.messageCallback.getPresenter().getModel().getData(36);
        // The empty_photo drawable is shown while loading, for an empty URI and on failure. Images
        // are cached in memory and on disk and decoded as RGB_565, which uses half the bytes per
        // pixel of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Each field is copied only when it is non-empty, so a blank value in the reply keeps
        // whatever the view held before.
        if (!TextUtils.isEmpty(user.getProfileImageUrl()))
        {
          this.view.avatarUrl = user.getProfileImageUrl();
          ImageLoader.getInstance().displayImage(this.view.avatarUrl, this.view.photoView, options);
        }
        if (!TextUtils.isEmpty(user.getNickName()))
        {
          this.view.userName = user.getNickName();
          this.view.nameView.setText(this.view.userName);
        }
        if (!TextUtils.isEmpty(user.getCity()))
          this.view.userLocation = user.getCity();
        if (!TextUtils.isEmpty(user.getUserId()))
          this.view.userId = user.getUserId();
        if (!TextUtils.isEmpty(user.getEmail()))
          this.view.userEmail = user.getEmail();
        break;
      }
    case 67:
      {
        Logger.debug("MyInformationView", "ZaldarioDataType.DATA_USER_INFO_FAILURE:");
        String error = (String)this.view.messageCallback.getPresenter().getModel().getData(67);
        // The failure text comes from the model's data under code 67.
        Toast.makeText(this.view.context, error, Toast.LENGTH_SHORT).show();
        break;
      }
    default:
      break;
    }
  }

  @Override
  public final void onHide()
  {
    this.view.messageCallback.unregister();
  }

  @Override
  public final void onShow()
  {
    this.view.messageCallback.register();
    this.view.self.onChanged();
  }
}
