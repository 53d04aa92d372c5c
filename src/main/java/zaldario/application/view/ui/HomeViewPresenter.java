/*
 * Turns model updates into home view changes. Question-image results fill or extend the list and
 * end the pull-to-refresh, recommended images rebuild the pager, and failures are logged or shown
 * in a toast. Showing registers the callback and initializes the view; hiding unregisters it,
 * clears the page list and stops the image auto-view thread.
 */
package zaldario.application.view.ui;

import android.widget.Toast;

import com.mvc.ViewPresenter;

import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class HomeViewPresenter extends ViewPresenter {
	HomeViewPresenter(HomeView homeView) {
		super();
		this.homeView = homeView;
	}
	
	public ViewPresenter getPresenter() {
		return homeView.callback;
	}
	
	public void onDataChanged(int i) {
		switch (i) {
		case 70:
			Logger.log(homeView.tag, "ZaldarioDataType.DATA_QUESION_IMAGE_SUCCESSFUL");
			List tempImagelList = (ArrayList)homeView.callback.getPresenter().getModel().getData(70);
			Logger.log(homeView.tag, "tempImagelList:" + tempImagelList);
			// A null or empty result leaves the adapter as it is, but the refresh still completes
			// below.
			if (tempImagelList != null && tempImagelList.size() != 0) {
				// Page 1 replaces the items, so a pull-down refresh or an account change starts
				// afresh; later pages are appended.
				if (homeView.pageIndex == 1) {
					homeView.adapter.setItems(tempImagelList);
					homeView.adapter.notifyDataSetChanged();
				} else {
					homeView.adapter.addItems(tempImagelList);
					homeView.adapter.notifyDataSetChanged();
				}
			}
			
			homeView.listView.onRefreshComplete();
			break;
		case 41:
			Logger.log(homeView.tag, "ZaldarioDataType.DATA_RECOMMEND_IMAGE_UPDATE_SUCCESSFUL:");
			ArrayList list = (ArrayList)homeView.callback.getPresenter().getModel().getData(41);
			HomeView.updateViewPagers(homeView, homeView.context, list);
			break;
		case 48:
			Logger.log(homeView.tag, "ZaldarioDataType.DATA_RECOMMEND_IMAGE_UPDATE_FAILURE");
			break;
		case 71:
			Logger.log(homeView.tag, "ZaldarioDataType.DATA_QUESION_IMAGE_FAILURE");
			String resultMess = (String)homeView.callback.getPresenter().getModel().getData(71);
			Toast toast = Toast.makeText(homeView.context, resultMess, Toast.LENGTH_SHORT);
			toast.show();
			homeView.listView.onRefreshComplete();
		default:
			break;
		}
	}
	
	public void onShow() {
		homeView.callback.register();
		homeView.self.init();
	}
	
	public void onHide() {
		homeView.callback.unregister();
		if (homeView.pageList != null) {
			homeView.pageList.clear();
		}
		HomeView.stopImageAutoViewThread();
	}
	

	
	final HomeView	homeView;
}
