package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import zaldario.com.data.AdSlot;

/**
 * Pull-to-refresh on the main grid requests page 1 again, 5 items per page.
 */
final class MainViewRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final MainView view;

  MainViewRefreshListener(MainView paramMainView)
  {
    this.view = paramMainView;
  }

  @Override
  public final void onRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    String str = DateUtils.formatDateTime(this.view.context, System.currentTimeMillis(), 524305);
    paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + str);
    // Unlike the account change, this keeps the current items. The page 1 result replaces them
    // when it arrives.
    this.view.pageNumber = 1;
    AdSlot localAdSlot = new AdSlot("User.myCircle", Build.MODEL);
    localAdSlot.setPageSize(5);
    localAdSlot.setPage(this.view.pageNumber);
    this.view.sendMessage((byte)24, localAdSlot);
  }
}
