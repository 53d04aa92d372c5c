/*
 * Watches the image load for one browse cell. A failure puts the empty-photo placeholder into the
 * cell, a completed load attaches a BrowseImageClickListener for the loaded address and photo, and
 * a cancelled load does nothing.
 */
package zaldario.application.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;


import zaldario.application.ui.R;
import zaldario.com.util.Logger;
import zaldario.com.product.ImageInfo;

final class BrowseImageLoadingListener extends SimpleImageLoadingListener {
	private final ImageInfo photo;
	final BrowseAdapter adapter;
	private final BrowseViewHolder holder;

	BrowseImageLoadingListener(BrowseAdapter adapter,
			BrowseViewHolder holder, ImageInfo photo) {
		this.adapter = adapter;
		this.holder = holder;
		this.photo = photo;
	}

	@Override
	public final void onLoadingFailed(String imageUri, View target, FailReason failReason) {
		// 显示空图片
		holder.image.setImageResource(R.drawable.empty_photo);
	}

	/**
	 * This is the only place a click listener is attached; since getView clears it first, a failed
	 * or cancelled load leaves the cell unclickable.
	 */
	@Override
	public final void onLoadingComplete(String imageUri, View target, Bitmap bitmap) {
		Logger.debug(adapter.tag, "onLoadingComplete");
		Logger.debug(adapter.tag, "path:" + photo.path);
		Logger.debug(adapter.tag, "hastag:" + photo.selected);
		// 写入图片点击事件
		holder.image.setOnClickListener(new BrowseImageClickListener(
				this, imageUri, photo));
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View target) {
	}
}
