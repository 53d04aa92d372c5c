package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import zaldario.com.data.AdSlot;

/**
 * Pull-to-refresh handler. Pulling down reloads page 1 and the carousel, and pulling up loads the
 * next page.
 */
final class HomeViewRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	HomeViewRefreshListener(HomeView homeView) {
		super();
		this.homeView = homeView;
	}

	public final void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
		// Flag 524305 is passed to DateUtils unchanged, and the result becomes the label's time
		// text.
		String s = DateUtils.formatDateTime(homeView.context, System.currentTimeMillis(), 524305);
		pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel((new StringBuilder("最后更新时间:")).append(s)
				.toString());
		homeView.pageIndex = 1;
		AdSlot slot = new AdSlot("Photo.getQuestionImage", Build.MODEL);
		slot.setPageSize(10);
		slot.setPage(homeView.pageIndex);
		homeView.sendMessage(slot);
		
		slot = new AdSlot("Photo.homeImage", Build.MODEL);
		homeView.sendMessage(slot);
	}

	public final void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
		String s = DateUtils.formatDateTime(homeView.context, System.currentTimeMillis(), 524305);
		pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel((new StringBuilder("最后加载时间:")).append(s)
				.toString());
		// The page grows before the request, so after a refresh the next pull asks for page 2.
		++homeView.pageIndex;
		AdSlot slot = new AdSlot("Photo.getQuestionImage", Build.MODEL);
		slot.setPageSize(10);
		slot.setPage(homeView.pageIndex);
		homeView.sendMessage(slot);
	}

	final HomeView homeView;
}
