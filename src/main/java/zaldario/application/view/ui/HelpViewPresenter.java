/*
 * Showing the help view registers its listener and initializes the view; hiding unregisters the
 * listener, and data changes are ignored.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

final class HelpViewPresenter extends ViewPresenter {
	HelpViewPresenter(HelpView helpView) {
		super();
		this.helpView = helpView;
	}
	
	public ViewPresenter getPresenter() {
		return helpView.listener;
	}
	
	public void onDataChanged(int i) {
	}
	
	public void onShow() {
		helpView.listener.register();
		helpView.self.init();
	}
	
	public void onHide() {
		helpView.listener.unregister();
	}

	final HelpView	helpView;
}
