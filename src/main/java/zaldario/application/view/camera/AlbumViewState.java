/*
 * Presenter callbacks for the album view: onShow registers the view's presenter and then binds the
 * back button, onHide unregisters it, and getPresenter returns the view's presenter field rather
 * than this object.
 */
package zaldario.application.view.camera;

import android.os.Message;

import com.mvc.ViewPresenter;

final class AlbumViewState extends ViewPresenter {
	final AlbumView albumView;

	AlbumViewState(AlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return this.albumView.presenter;
	}

	@Override
	public final void onDataChanged(final int messageCode) {
		Message.obtain();
	}

	@Override
	public final void onShow() {
		this.albumView.presenter.register();

		this.albumView.bindBackButton();
	}

	@Override
	public final void onHide() {
		this.albumView.presenter.unregister();
	}
}
