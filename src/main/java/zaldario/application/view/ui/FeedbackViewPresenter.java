/*
 * View-side presenter for FeedbackView: onShow registers the presenter and then loads the feedback
 * page, onHide unregisters it, and data-change notifications are ignored.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;

final class FeedbackViewPresenter extends ViewPresenter {

	final FeedbackView view;

	FeedbackViewPresenter(FeedbackView feedbackView) {
		this.view = feedbackView;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public final void onDataChanged(int msg) {
	}

	@Override
	public final void onShow() {
		view.presenter.register();
		view.self.loadFeedbackPage();
	}

	@Override
	public final void onHide() {
		view.presenter.unregister();
	}
}
