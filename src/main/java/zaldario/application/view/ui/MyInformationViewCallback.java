package zaldario.application.view.ui;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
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
        d_2 localOptions = new e_2().a().b().c().d().e().a(Bitmap.Config.RGB_565).f();
        if (!TextUtils.isEmpty(localOrder.getAvatarUrl()))
        {
          this.view.avatarUrl = localOrder.getAvatarUrl();
          f_2.a().a(this.view.avatarUrl, this.view.photoView, localOptions);
        }
        if (!TextUtils.isEmpty(localOrder.getUserName()))
        {
          this.view.userName = localOrder.getUserName();
          this.view.nameView.setText(this.view.userName);
        }
        if (!TextUtils.isEmpty(localOrder.getLocation()))
          this.view.userLocation = localOrder.getLocation();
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
