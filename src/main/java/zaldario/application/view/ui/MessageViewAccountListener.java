/*
 * On an account change, resets the message list to page 1 and sends a "User.myMessageList" request
 * for 10 messages, tagged with the device model. It uses the sendMessage form that takes no
 * message code.
 */
package zaldario.application.view.ui;

import android.os.Build;

import zaldario.com.data.AdSlot;
import zaldario.com.product.Listener;
import zaldario.com.util.Logger;

final class MessageViewAccountListener
  implements Listener
{
  final MessageView view;

  MessageViewAccountListener(MessageView view)
  {
    this.view = view;
  }

  @Override
  public final void onChanged()
  {
    Logger.debug(this.view.tag, "onAccountChanged");
    this.view.pageNumber = 1;
    AdSlot request = new AdSlot("User.myMessageList", Build.MODEL);
    request.setPageSize(10);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage(request);
  }
}
