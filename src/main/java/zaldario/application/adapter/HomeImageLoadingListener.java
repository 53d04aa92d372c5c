/*
 * Receives the result of a home row's big-photo load, which has no target view. Each callback
 * first compares the loaded address with the address stored in the big photo's tag, so a result
 * arriving after the row was rebound to another item is dropped. On failure the empty-photo
 * drawable is decoded and passed through BitmapUtils.cropAndScale, and on success the loaded
 * bitmap goes through the same step before being shown.
 */
package zaldario.application.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import zaldario.application.ui.R;
import zaldario.application.util.BitmapUtils;
import zaldario.com.util.Logger;

final class HomeImageLoadingListener extends SimpleImageLoadingListener {
	final HomeListAdapter adapter;
	private final HomeViewHolder holder;

	HomeImageLoadingListener(HomeListAdapter adapter, HomeViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onLoadingFailed(String imageUri, View target, FailReason failReason) {
		// getTag returns the row's current address; a recycled row bound to another item, or one
		// whose tag is null, fails this test.
		if (!imageUri.equals(holder.bigPhoto.getTag())) {
			return;
		}
		// 显示空图片
		Bitmap temp = BitmapFactory.decodeResource(
				adapter.context.getResources(), R.drawable.empty_photo);
		// The placeholder takes the same cropAndScale step as a loaded photo.
		temp = BitmapUtils.cropAndScale(temp);
		holder.bigPhoto.setImageBitmap(temp);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View target, Bitmap bitmap) {
		// A null bitmap, or a row since bound to another address, leaves the row as it is.
		if (bitmap != null && imageUri.equals(holder.bigPhoto.getTag())){
			Logger.debug(adapter.tag, "bitmap width:" + bitmap.getWidth());
			Logger.debug(adapter.tag, "bitmap height:" + bitmap.getHeight());
			
			
			holder.bigPhoto
					.setImageBitmap(BitmapUtils.cropAndScale(bitmap));
		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View target) {
	}
}
