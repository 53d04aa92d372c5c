/*
 * Bridges the AskPicView's show and hide events to its presenter: showing registers the presenter
 * and initializes the view's widgets, while hiding unregisters it.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

final class AskPicViewPresenter extends ViewPresenter {

	AskPicViewPresenter(AskPicView takepictureview) {
		super();
		askPicView = takepictureview;
	}
	
	public ViewPresenter getPresenter() {
		return askPicView.presenter;
	}
	
	public void onDataChanged(int i) {
	}
	
	public void onShow() {
		askPicView.presenter.register();
		askPicView.selfView.initViews();
	}
	
	public void onHide() {
		askPicView.presenter.unregister();
	}

	final AskPicView askPicView;
}
