/*
 * Callback run by BrowseImageClickListener with the tapped photo and the progress dialog it just
 * showed.
 */
package zaldario.application.adapter;

import android.app.ProgressDialog;

import zaldario.com.product.ImageInfo;

public interface OnPhotoCheckListener {
	/**
	 * 显示回调
	 */
	public abstract void check(ImageInfo photo, ProgressDialog progressDialog);
}
