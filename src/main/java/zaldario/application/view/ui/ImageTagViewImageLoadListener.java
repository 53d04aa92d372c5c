/*
 * Reacts to loading of the tag screen's image. On failure or cancel it shows the empty-photo
 * placeholder, and only on success does it set up the keyword view.
 */
package zaldario.application.view.ui;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;

import zaldario.application.ui.R;

final class ImageTagViewImageLoadListener extends SimpleImageLoadingListener {

	ImageTagViewImageLoadListener(ImageTagView imageTagView) {
		super();
		this.imageTagView = imageTagView;
	}

	public void onLoadingFailed(String imageUri, View target, FailReason failReason) {
		// The placeholder is set on the view's own imageView, not on the target passed in.
		imageTagView.imageView.setImageResource(R.drawable.empty_photo);
		
	}

	public void onLoadingComplete(String s, View target, Bitmap bitmap) {
		ImageTagView.initKeywordView(imageTagView);
	}

	public void onLoadingCancelled(String imageUri, View target) {
		imageTagView.imageView.setImageResource(R.drawable.empty_photo);
		
	}

	final ImageTagView	imageTagView;
}
