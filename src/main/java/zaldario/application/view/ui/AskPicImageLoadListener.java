package zaldario.application.view.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import zaldario.application.ui.R;

/** A picture that fails to load, or whose load is cancelled, shows the empty photo. */
final class AskPicImageLoadListener extends SimpleImageLoadingListener {
	final AskPicView view;

	AskPicImageLoadListener(AskPicView view) {
		this.view = view;
	}

	@Override
	public void onLoadingFailed(String imageUri, View target, FailReason failReason) {
		// Sets the placeholder on the view's tag image, whatever target is passed in.
		view.tagImageView.setImageResource(R.drawable.empty_photo);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View target) {
		view.tagImageView.setImageResource(R.drawable.empty_photo);
	}
}
