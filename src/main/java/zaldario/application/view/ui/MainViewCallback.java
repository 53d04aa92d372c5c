/*
 * Reacts to the main view's data events by reading the matching entry from the model and updating
 * the grid, the login user or the pending list. Event 3 carries a page of items: page 1 replaces
 * the items and later pages are appended, with pageNumber set beforehand by the refresh, load-more
 * or account listener. Event 4 ends the refresh without new data. onShow registers the message
 * callback and triggers view.self.onChanged(); onHide unregisters it and clears the items and
 * MainView's cache.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

import zaldario.com.data.Order;
import zaldario.com.product.AppState;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class MainViewCallback extends ViewPresenter
{
  final MainView view;

  MainViewCallback(MainView view)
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
    case 2:
      // Event 2 sends message 25 with the value 0.
      this.view.sendMessage((byte)25, Integer.valueOf(0));
      break;
    case 3:
      {
        Logger.debug(this.view.tag, "ZaldarioDataType.DATA_MAIN_IMAGE_UPDATE_SUCCESSFUL");
        // The cast lets a null through, and null is treated like an empty page below.
        List list = (ArrayList)this.view.messageCallback.getPresenter().getModel().getData(3);
        // A page-1 reply ends the pull-to-refresh, with items or without.
        if (this.view.pageNumber == 1)
          this.view.gridView.onRefreshComplete();
        // A null or empty page leaves the items as they are. For example, pageNumber 2 with 5 new
        // items grows the list from 5 to 10.
        if ((list != null) && (list.size() != 0))
        {
          // Page 1 replaces the items. Later pages are appended.
          if (this.view.pageNumber == 1)
          {
            this.view.items.clear();
            this.view.items.addAll(list);
            this.view.adapter.setItems(this.view.items);
            this.view.adapter.notifyDataSetChanged();
            break;
          }
          this.view.items.addAll(list);
          this.view.adapter.setItems(this.view.items);
          this.view.adapter.notifyDataSetChanged();
        }
        break;
      }
    case 4:
      Logger.debug(this.view.tag, "ZaldarioDataType.DATA_MAIN_IMAGE_UPDATE_FAILURE");
      // The adapter is notified and the refresh is ended, whichever page was requested.
      this.view.adapter.notifyDataSetChanged();
      this.view.gridView.onRefreshComplete();
      break;
    case 5:
      // Message 66 is the code MainActivityHandler answers by starting WXEntryActivity.
      this.view.sendMessage((byte)66, null);
      break;
    case 9:
      {
        Order user = (Order)this.view.messageCallback.getPresenter().getModel().getData(9);
        AppState.getInstance().setLoginUser(user);
        break;
      }
    case 41:
      Logger.debug(this.view.tag, "ZaldarioDataType.DATA_RECOMMEND_IMAGE_UPDATE_SUCCESSFUL:");
      if (this.view.pendingItems != null)
      {
        // The previous list is emptied before the reference is replaced, so anything else holding
        // that list sees it empty.
        this.view.pendingItems.clear();
        this.view.pendingItems = null;
      }
      this.view.pendingItems = ((ArrayList)this.view.messageCallback.getPresenter().getModel().getData(41));
      break;
    case 48:
      Logger.debug(this.view.tag, "ZaldarioDataType.DATA_RECOMMEND_IMAGE_UPDATE_FAILURE");
      break;
    default:
      break;
    }
  }

  @Override
  public final void onHide()
  {
    this.view.messageCallback.unregister();
    if (this.view.items != null)
      this.view.items.clear();
    MainView.clearCache();
  }

  @Override
  public final void onShow()
  {
    this.view.messageCallback.register();
    this.view.self.onChanged();
  }
}
