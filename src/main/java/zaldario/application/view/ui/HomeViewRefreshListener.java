/*
 * Handles the home list's pull gestures. Pulling down stamps the label with the current time,
 * resets to page 1 and requests the first 10 question images along with the home images. Pulling
 * up stamps the load time and requests the next page of 10.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import zaldario.com.data.AdSlot;

final class HomeViewRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	HomeViewRefreshListener(HomeView homeView) {
		super();
		this.homeView = homeView;
	}

	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String time = DateUtils.formatDateTime(homeView.context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + time);
		homeView.pageIndex = 1;
		AdSlot slot = new AdSlot("Photo.getQuestionImage", Build.MODEL);
		slot.setPageSize(10);
		slot.setPage(homeView.pageIndex);
		homeView.sendMessage(slot);
		
		slot = new AdSlot("Photo.homeImage", Build.MODEL);
		homeView.sendMessage(slot);
	}

	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String time = DateUtils.formatDateTime(homeView.context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后加载时间:" + time);
		// pageIndex grows with each pull up, so after a reset to page 1 the next pull asks for
		// page 2 with a page size of 10.
		++homeView.pageIndex;
		AdSlot slot = new AdSlot("Photo.getQuestionImage", Build.MODEL);
		slot.setPageSize(10);
		slot.setPage(homeView.pageIndex);
		homeView.sendMessage(slot);
	}

	final HomeView homeView;
}
