/*
 * Runs the image check for a tapped browse cell, ignoring taps that ClickGuard reports as too
 * rapid. It shows a progress dialog and stores it back in the adapter, reads a resized bitmap from
 * the address the cell was loaded from, records the photo in AppState's settings and builds a
 * "Photo.checkImage" request carrying the bitmap. The callback receives the photo and the dialog
 * just created, and then the request goes to the browse view as message 24.
 */
package zaldario.application.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import zaldario.application.util.ClickGuard;
import zaldario.application.util.ImageFileUtils;
import zaldario.com.util.Logger;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;
import zaldario.com.product.ImageInfo;

/**
 * 浏览Item单击事件
 * 
 */
final class BrowseImageClickListener implements View.OnClickListener {
	/**
	 * Held only to reach the adapter's context, callback, browse view and dialog.
	 */
	final BrowseImageLoadingListener listener;

	/**
	 * The address the image was actually loaded from, which is the photo's tag when set and its
	 * path otherwise.
	 */
	private final String path;
	private final ImageInfo photo;

	BrowseImageClickListener(BrowseImageLoadingListener listener,
			String path, ImageInfo photo) {
		this.listener = listener;
		this.path = path;
		this.photo = photo;
	}

	@Override
	public final void onClick(View view) {
		// 防止快速误点击
		if (!ClickGuard.isRapidClick()) {
			Logger.debug(listener.adapter.tag, "onClick");
			Logger.debug(listener.adapter.tag, "url:" + path);
			// 显示进度条
			listener.adapter.progressDialog = ProgressDialog.show(
					listener.adapter.context, null, null);
			// 读取图片
			Bitmap bitmap = ImageFileUtils.loadResizedBitmap(path);
			// 设定Settings
			AppState.getInstance().setSettings(photo);
			// 检索
			AdSlot adSlot = new AdSlot("Photo.checkImage", Build.MODEL);
			adSlot.setImage(bitmap);
			// 通知回调
			listener.adapter.callback.check(photo,
					listener.adapter.progressDialog);
			// 图像处理
			listener.adapter.view.sendMessage((byte) 24, adSlot);
		}

	}
}
