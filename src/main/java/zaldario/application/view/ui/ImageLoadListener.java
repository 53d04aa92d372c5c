package zaldario.application.view.ui;

import android.graphics.Bitmap;

import zaldario.application.ui.R;

/**
 * This is the image-load callback for the publisher picture. It receives the loaded bitmap or the
 * failure.
 */
final class ImageLoadListener implements com.c.a.b.f.a_2 {
    final DetailViewPlusHandler parent;

    ImageLoadListener(DetailViewPlusHandler detailViewHandler) {
        this.parent = detailViewHandler;
    }

    @Override
    public void a() {
        parent.detailView.publisherPic.setImageResource(R.drawable.empty_photo);
    }

    @Override
    public void a(String arg0, Bitmap resultBmp) {
        // A null bitmap leaves the share button disabled.
        if (resultBmp != null) {
            parent.detailView.loadImageInfo();
            parent.detailView.shareButton.setEnabled(true);
        }
    }

    @Override
    public void b() {
    }
}
