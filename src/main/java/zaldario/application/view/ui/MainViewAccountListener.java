/*
 * On an account change, clears the held items and pending items, resets paging to page 1, and
 * sends message 24 with a "User.myCircle" request for 5 items, tagged with the device model.
 */
package zaldario.application.view.ui;

import android.os.Build;

import zaldario.com.data.AdSlot;
import zaldario.com.product.Listener;
import zaldario.com.util.Logger;

final class MainViewAccountListener
  implements Listener
{
  final MainView view;

  MainViewAccountListener(MainView view)
  {
    this.view = view;
  }

  @Override
  public final void onChanged()
  {
    Logger.debug(this.view.tag, "onAccountChanged");
    // Either list may still be null, so each one is cleared only if present.
    if (this.view.pendingItems != null)
      this.view.pendingItems.clear();
    if (this.view.items != null)
      this.view.items.clear();
    this.view.pageNumber = 1;
    AdSlot request = new AdSlot("User.myCircle", Build.MODEL);
    request.setPageSize(5);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage((byte)24, request);
  }
}
