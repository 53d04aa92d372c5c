package zaldario.application.view.ui;

import android.os.Build;

import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;
import zaldario.com.product.Listener;
import zaldario.com.util.Logger;

/**
 * Requests the user profile only when AppState holds a login user, meaning a signed-in user
 * is known.
 */
final class MyInformationViewAccountListener
  implements Listener
{
  final MyInformationView view;

  MyInformationViewAccountListener(MyInformationView view)
  {
    this.view = view;
  }

  @Override
  public final void onChanged()
  {
    Logger.debug("MyInformationView", "onAccountChanged");
    if (AppState.getInstance().getLoginUser() != null)
    {
      // The log text reads "send get user details request".
      Logger.debug("MyInformationView", "发送获取用户详情请求");
      AdSlot request = new AdSlot("User.getUserInfo", Build.MODEL);
      this.view.sendMessage((byte)24, request);
    }
  }
}
