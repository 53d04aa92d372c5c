package zaldario.application.view.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.image.loader.core.listener.ImageLoadListener;

/**
 * Image load callback for the publish screen; start and failure are ignored.
 */
final class PublishImageLoadListener implements ImageLoadListener {

	final PublishImageView imageView;
	PublishImageLoadListener(PublishImageView imageView) {
		this.imageView=imageView;
	}

	@Override
	public void onLoadingStarted() {

	}

	@Override
	public void onLoadingFailed() {

	}

	@Override
	public void onLoadingComplete(String s, Bitmap bitmap) {
		// The confirm icon appears only after the preview loads.
		imageView.confirmIcon.setVisibility(View.VISIBLE);
	}

}
