/*
 * Watches the image load for one staggered grid cell. Failures and cancels do nothing. A completed
 * load with a non-null bitmap logs its size and hands the adapter, item, cell layout and bitmap to
 * StaggeredAdapter.addBookMark.
 */
package zaldario.application.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;


import zaldario.com.util.Logger;
import zaldario.com.data.OverlayItem;

final class StaggeredImageLoadingListener extends SimpleImageLoadingListener {
	private final OverlayItem item;
	final StaggeredAdapter parent;
	/**
	 * The cell layout captured when the load began; no address check is made, so a result is
	 * applied to this layout even if the cell has since been rebound.
	 */
	private final RelativeLayout layout;

	StaggeredImageLoadingListener(StaggeredAdapter parent, OverlayItem item,
			RelativeLayout layout) {
		this.parent = parent;
		this.item = item;
		this.layout = layout;
	}

	@Override
	public final void onLoadingFailed(String imageUri, View target, FailReason failReason) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View target, Bitmap bitmap) {
		// A null bitmap skips addBookMark, leaving the cell as it was.
		if (bitmap != null) {
			Logger.debug("StaggerdAdapter", "onLoadingComplete");
			Logger.debug("StaggerdAdapter", "bitmap.height:" + bitmap.getHeight());
			Logger.debug("StaggerdAdapter", "bitmap.width:" + bitmap.getWidth());
			StaggeredAdapter.addBookMark(parent, item, layout, bitmap);
		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View target) {
	}
}
