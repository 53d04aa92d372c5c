/*
 * Shows the image view's confirm icon once the image loader reports a finished load. The start and
 * failure callbacks are empty, so a failed load leaves the icon unchanged.
 */
package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;


final class PublishImageLoadListener extends SimpleImageLoadingListener {

	final PublishImageView imageView;
	PublishImageLoadListener(PublishImageView imageView) {
		this.imageView=imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View target) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View target, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String s, View target, Bitmap bitmap) {
		imageView.confirmIcon.setVisibility(View.VISIBLE);
	}

}
