/*
 * Loads the next page of the main grid. It increments pageNumber and sends message 24 with a
 * "User.myCircle" request for that page at 5 items per page, so MainViewCallback appends the reply
 * because pageNumber is above 1.
 */
package zaldario.application.view.ui;

import android.os.Build;

import com.bulletnoid.android.widget.StaggeredGridView;
import zaldario.com.data.AdSlot;

final class MainViewLoadMoreListener
  implements StaggeredGridView.OnLoadmoreListener
{
  final MainView view;

  MainViewLoadMoreListener(MainView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoadmore()
  {
    this.view.pageNumber = (1 + this.view.pageNumber);
    AdSlot request = new AdSlot("User.myCircle", Build.MODEL);
    request.setPageSize(5);
    request.setPage(this.view.pageNumber);
    this.view.sendMessage((byte)24, request);
  }
}
