package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import zaldario.com.data.AdSlot;

/**
 * Pull-down reloads page 1 and pull-up loads the next page, 10 items per page.
 */
final class MessageViewRefreshListener
  implements PullToRefreshBase.OnRefreshListener2
{
  final MessageView view;

  MessageViewRefreshListener(MessageView paramMessageView)
  {
    this.view = paramMessageView;
  }

  @Override
  public final void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    String str = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(), 524305);
    paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + str);
    this.view.pageNumber = 1;
    AdSlot localAdSlot = new AdSlot("User.myMessageList", Build.MODEL);
    localAdSlot.setPageSize(10);
    localAdSlot.setPage(this.view.pageNumber);
    this.view.sendMessage(localAdSlot);
  }

  @Override
  public final void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    String str = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(), 524305);
    paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel("最后加载时间:" + str);
    MessageView localMessageView = this.view;
    // The counter is raised before the request, so it moves forward even if the load then fails.
    localMessageView.pageNumber = (1 + localMessageView.pageNumber);
    AdSlot localAdSlot = new AdSlot("User.myMessageList", Build.MODEL);
    localAdSlot.setPageSize(10);
    localAdSlot.setPage(this.view.pageNumber);
    this.view.sendMessage(localAdSlot);
  }
}
