/*
 * Reacts to the guide view's lifecycle and data codes. Showing registers the listener and
 * initializes the view; hiding unregisters it and cancels any running fade animation. Data code 0
 * starts a landing request, and code 39 builds the guide pages from a model flag.
 */
package zaldario.application.view.ui;

import android.os.Build;

import com.mvc.ViewPresenter;

import zaldario.com.data.AdSlot;

final class GuideViewPresenter extends ViewPresenter {
	GuideViewPresenter(GuideView guideView) {
		super();
		this.guideView = guideView;
	}
	
	public ViewPresenter getPresenter() {
		return guideView.listener;
	}
	
	public void onDataChanged(int i) {
		AdSlot adSlot = null;
		switch (i) {
			case 0:
				// Code 37 goes out before the request slot, which is sent with code 24 and carries
				// the device model and the app version name.
				guideView.sendMessage((byte) 37, null);
				adSlot = new AdSlot("System.getLanding", Build.MODEL);
				adSlot.setVersion(guideView.getVersionName());	
				guideView.sendMessage((byte) 24, adSlot);
				break;
			case 39:
				// The model holds a Boolean under key 39. A null is passed through to setupPages
				// unchanged.
				Boolean firstRunDone = (Boolean)guideView.listener.getPresenter().getModel().getData(39);
				GuideView.setupPages(guideView, firstRunDone);	
				break;
			default:
				break;
		}
	}
	
	public void onShow() {
		guideView.listener.register();
		guideView.self.init();
	}
	
	public void onHide() {
		guideView.listener.unregister();
		if (guideView.fadeAnimation != null) {
			guideView.fadeAnimation.cancel();
		}
	}

	final GuideView	guideView;
}
