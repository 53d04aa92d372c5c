package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import zaldario.application.ui.R;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mvc.ViewPresenter;
import zaldario.com.data.Order;
import zaldario.com.util.Logger;

/**
 * Applies profile results. Empty fields are skipped, so values already shown are kept.
 */
final class MyInformationViewCallback extends ViewPresenter
{
  final MyInformationView view;

  MyInformationViewCallback(MyInformationView paramMyInformationView)
  {
    this.view = paramMyInformationView;
  }

  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.messageCallback;
  }

  @Override
  public final void onDataChanged(int paramInt)
  {
    Message.obtain();
    switch (paramInt)
    {
    case 36:
      {
        Logger.debug("MyInformationView", "ZaldarioDataType.DATA_USER_INFO_SUCCESSFUL:");
        // Assumes the success result always carries an Order. A missing one would fail on
        // getAvatarUrl.
        Order localOrder = (Order)this.view.messageCallback.getPresenter().getModel().getData(36);
        // The image load options decode as RGB_565, which drops alpha and halves the memory per
        // pixel.
        DisplayImageOptions localOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        if (!TextUtils.isEmpty(localOrder.getProfileImageUrl()))
        {
          this.view.avatarUrl = localOrder.getProfileImageUrl();
          ImageLoader.getInstance().displayImage(this.view.avatarUrl, this.view.photoView, localOptions);
        }
        if (!TextUtils.isEmpty(localOrder.getNickName()))
        {
          this.view.userName = localOrder.getNickName();
          this.view.nameView.setText(this.view.userName);
        }
        if (!TextUtils.isEmpty(localOrder.getCity()))
          this.view.userLocation = localOrder.getCity();
        if (!TextUtils.isEmpty(localOrder.getUserId()))
          this.view.userId = localOrder.getUserId();
        if (!TextUtils.isEmpty(localOrder.getEmail()))
          this.view.userEmail = localOrder.getEmail();
        break;
      }
    case 67:
      {
        Logger.debug("MyInformationView", "ZaldarioDataType.DATA_USER_INFO_FAILURE:");
        String str = (String)this.view.messageCallback.getPresenter().getModel().getData(67);
        // 0 is Toast.LENGTH_SHORT. The failure text comes from the model's data under code 67.
        Toast.makeText(this.view.context, str, 0).show();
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
