/*
 * On an account change, resets the home view to page 1 and sends a question-image request for 10
 * items, then a home-image request.
 */
package zaldario.application.view.ui;

import android.os.Build;

import zaldario.com.data.AdSlot;
import zaldario.com.product.Listener;
import zaldario.com.util.Logger;

final class HomeViewAccountListener implements Listener {

	HomeViewAccountListener(HomeView homeView) {
		super();
		this.homeView = homeView;
	}

	public void onChanged() {
		Logger.log(homeView.tag, "onAccountChanged");
		// With pageIndex at 1, the presenter replaces the list instead of appending to it.
		homeView.pageIndex = 1;
		AdSlot slot = new AdSlot("Photo.getQuestionImage", Build.MODEL);
		slot.setPageSize(10);
		slot.setPage(homeView.pageIndex);
		homeView.sendMessage(slot);
		
		slot = new AdSlot("Photo.homeImage", Build.MODEL);
		homeView.sendMessage(slot);
	}
	final HomeView homeView;
}
