package zaldario.application.view.ui;

import android.graphics.Bitmap;

import zaldario.application.ui.R;

/**
 * Both failure callbacks show the empty photo. A successful load lets the view continue.
 */
final class ImageTagViewImageLoadListener implements com.c.a.b.f.a_2 {

	ImageTagViewImageLoadListener(ImageTagView imageTagView) {
		super();
		this.imageTagView = imageTagView;
	}

	public void a() {
		imageTagView.imageView.setImageResource(R.drawable.empty_photo);
		
	}

	public void a(String s, Bitmap bitmap) {
		imageTagView.onImageLoaded();
	}

	public void b() {
		imageTagView.imageView.setImageResource(R.drawable.empty_photo);
		
	}

	final ImageTagView	imageTagView;
}
