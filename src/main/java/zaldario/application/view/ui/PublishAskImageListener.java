package zaldario.application.view.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.image.loader.core.listener.ImageLoadListener;

/**
 * Image load callback for the ask screen; only a finished load matters.
 */
final class PublishAskImageListener implements ImageLoadListener {

	final PublishAskView askView;
	PublishAskImageListener(PublishAskView publishAskView) {
		this.askView=publishAskView;
	}

	@Override
	public void onLoadingStarted() {

	}

	@Override
	public void onLoadingFailed() {

	}

	@Override
	public void onLoadingComplete(String s, Bitmap bitmap) {
		// The confirm icon is shown only once the preview has loaded, so a failed load leaves it
		// hidden.
		askView.confirmIcon.setVisibility(View.VISIBLE);
	}

}
