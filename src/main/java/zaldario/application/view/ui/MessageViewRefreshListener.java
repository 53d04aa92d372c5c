/*
 * Drives paging of the message list from both pull directions. Pulling down stamps a last-updated
 * label, resets pageNumber to 1 and requests that page. Pulling up stamps a last-loaded label,
 * increments pageNumber and requests the next page. Each request asks "User.myMessageList" for 10
 * messages, and MessageViewCallback replaces or appends depending on pageNumber.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import zaldario.com.data.AdSlot;

final class MessageViewRefreshListener
  implements PullToRefreshBase.OnRefreshListener2
{
  final MessageView view;

  MessageViewRefreshListener(MessageView view)
  {
    this.view = view;
  }

  @Override
  public final void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    String time = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + time);
    this.view.pageNumber = 1;
    AdSlot request = new AdSlot("User.myMessageList", Build.MODEL);
    request.setPageSize(10);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage(request);
  }

  @Override
  public final void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
    String time = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后加载时间:" + time);
    // For example, after page 1 a pull-up sets pageNumber to 2 and requests page 2 at 10 messages
    // per page.
    this.view.pageNumber = (1 + this.view.pageNumber);
    AdSlot request = new AdSlot("User.myMessageList", Build.MODEL);
    request.setPageSize(10);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage(request);
  }
}
