package zaldario.application.view.ui;

import android.os.Build;

import com.bulletnoid.android.widget.StaggeredGridView;
import zaldario.com.data.AdSlot;

/**
 * Load-more for the main grid, called by the staggered grid.
 */
final class MainViewLoadMoreListener
  implements StaggeredGridView.m
{
  final MainView view;

  MainViewLoadMoreListener(MainView paramMainView)
  {
    this.view = paramMainView;
  }

  @Override
  public final void a()
  {
    MainView localMainView = this.view;
    // The next page is requested from the incremented counter, 5 items per page. For example,
    // after page 2 this asks for page 3.
    localMainView.pageNumber = (1 + localMainView.pageNumber);
    AdSlot localAdSlot = new AdSlot("User.myCircle", Build.MODEL);
    localAdSlot.setPageSize(5);
    localAdSlot.setPage(this.view.pageNumber);
    this.view.sendMessage((byte)24, localAdSlot);
  }
}
