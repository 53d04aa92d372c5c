package zaldario.application.view.ui;

import com.mvc.ViewPresenter;

/** The shop page's presenter: shows the page of the product in the model (event 7). */
final class ShopViewPresenter extends ViewPresenter {
	final ShopView view;

	ShopViewPresenter(ShopView view) {
		this.view = view;
	}

	@Override
	public ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public void onDataChanged(int code) {
	}

	@Override
	public void onShow() {
		// Registers before binding, so the views are bound with the presenter already listening.
		view.presenter.register();
		view.self.bindViews();
	}

	@Override
	public void onHide() {
		view.presenter.unregister();
	}
}
