/*
 * Handles pull-to-refresh on the main grid. It stamps the loading layout's last-updated label with
 * the current date and time, resets pageNumber to 1, and sends message 24 with a "User.myCircle"
 * request for 5 items.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import zaldario.com.data.AdSlot;

final class MainViewRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final MainView view;

  MainViewRefreshListener(MainView view)
  {
    this.view = view;
  }

  @Override
  public final void onRefresh(PullToRefreshBase refreshView)
  {
    String time = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + time);
    // With pageNumber at 1, MainViewCallback replaces the items and ends the refresh when the
    // reply arrives.
    this.view.pageNumber = 1;
    AdSlot request = new AdSlot("User.myCircle", Build.MODEL);
    request.setPageSize(5);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage((byte)24, request);
  }
}
