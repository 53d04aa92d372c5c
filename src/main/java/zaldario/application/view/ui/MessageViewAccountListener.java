package zaldario.application.view.ui;

import android.os.Build;

import zaldario.com.data.AdSlot;
import zaldario.com.product.Listener;
import zaldario.com.util.Logger;

/**
 * When the account changes, page 1 of the message list is requested, 10 items per page.
 */
final class MessageViewAccountListener
  implements Listener
{
  final MessageView view;

  MessageViewAccountListener(MessageView paramMessageView)
  {
    this.view = paramMessageView;
  }

  @Override
  public final void onChanged()
  {
    Logger.debug(this.view.tag, "onAccountChanged");
    this.view.pageNumber = 1;
    AdSlot localAdSlot = new AdSlot("User.myMessageList", Build.MODEL);
    localAdSlot.setPageSize(10);
    localAdSlot.setPage(this.view.pageNumber);
    this.view.sendMessage(localAdSlot);
  }
}
