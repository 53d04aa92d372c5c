package zaldario.application.view.ui;

import zaldario.application.ui.wxapi.ActivityCallback;

/** Receives the picture detail's share results; the shares report none. */
final class DetailViewWxCallbackBinder implements ActivityCallback {
	final DetailView detailView;

	/**
	 * Holds the view only. No callback method is declared here.
	 */
	DetailViewWxCallbackBinder(DetailView detailView) {
		this.detailView = detailView;
	}
}
