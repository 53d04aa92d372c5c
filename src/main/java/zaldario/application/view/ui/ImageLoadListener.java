/*
 * Listens to the main photo load started by DetailViewPlusHandler. A failure puts empty_photo into
 * publisherPic. A completed load with a bitmap adds the bookmark and enables the share button.
 */
package zaldario.application.view.ui;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;

import zaldario.application.ui.R;

final class ImageLoadListener extends SimpleImageLoadingListener {
    final DetailViewPlusHandler parent;

    ImageLoadListener(DetailViewPlusHandler detailViewHandler) {
        this.parent = detailViewHandler;
    }

    @Override
    public void onLoadingFailed(String imageUri, View target, FailReason failReason) {
        parent.detailView.publisherPic.setImageResource(R.drawable.empty_photo);
    }

    @Override
    public void onLoadingComplete(String imageUri, View target, Bitmap resultBmp) {
        // A null bitmap leaves the bookmark and share button as they were.
        if (resultBmp != null) {
            parent.detailView.addBookMark();
            parent.detailView.shareButton.setEnabled(true);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View target) {
    }
}
