/*
 * Presenter callbacks for the camera view: onShow registers the view's presenter and then binds
 * its buttons, onHide unregisters it, and getPresenter returns the view's presenter field rather
 * than this object.
 */
package zaldario.application.view.camera;

import android.os.Message;

import com.mvc.ViewPresenter;

final class CameraViewState extends ViewPresenter {
	final CameraView cameraView;

	CameraViewState(CameraView cameraView) {
		this.cameraView = cameraView;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return cameraView.presenter;
	}

	@Override
	public final void onDataChanged(final int messageCode) {
		Message.obtain();
	}

	@Override
	public final void onShow() {
		cameraView.presenter.register();

		cameraView.bindButtons();
	}

	@Override
	public final void onHide() {
		cameraView.presenter.unregister();
	}
}
