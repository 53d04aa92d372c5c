package zaldario.application.view.ui;

import android.view.View;

/** The shop page's back button: sends 56 to close the screen. */
final class ShopViewBackClickListener implements View.OnClickListener {
	final ShopView view;

	ShopViewBackClickListener(ShopView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Message 56 reaches ShopActivityPresenter, which finishes the screen.
		ShopView.sendBackMessage(view);
	}
}
