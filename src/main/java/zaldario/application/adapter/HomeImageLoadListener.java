/*
 * Receives image-load callbacks for home pager pages. On success it sets the owning adapter's
 * ViewPager height to the loaded bitmap's pixel height. Failure and cancellation do nothing, so
 * the pager keeps whatever height it had.
 */
package zaldario.application.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;


import zaldario.com.util.Logger;

/**
 * <图片加载Listener>
 *@ClassName: HomeImageLoadListener
 */
final class HomeImageLoadListener extends SimpleImageLoadingListener {
    final HomeViewPagerAdapter adapter;

    HomeImageLoadListener(HomeViewPagerAdapter hvpa) {
    	adapter = hvpa;
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View target, FailReason failReason) {
    }

	@Override
	public void onLoadingComplete(String imageUri, View target, Bitmap bitmap) {
		Logger.debug("HomeViewPagerAdapter", "arg2.bitmap:" + bitmap.getHeight());
		// ViewPager 高度设置为图片高度
		adapter.viewPager.getLayoutParams().height = bitmap.getHeight();
		
	}

    @Override
    public void onLoadingCancelled(String imageUri, View target) {
    }
}
