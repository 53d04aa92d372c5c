/*
 * Shows the ask view's confirm icon once the image loader reports a finished load. The start and
 * failure callbacks are empty, so a failed load leaves the icon as it was.
 */
package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;


final class PublishAskImageListener extends SimpleImageLoadingListener {

	final PublishAskView askView;
	PublishAskImageListener(PublishAskView publishAskView) {
		this.askView=publishAskView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View target) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View target, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String s, View target, Bitmap bitmap) {
		askView.confirmIcon.setVisibility(View.VISIBLE);
	}

}
