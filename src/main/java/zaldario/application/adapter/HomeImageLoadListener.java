package zaldario.application.adapter;

import android.graphics.Bitmap;

import com.c.a.b.f.a_2;

import zaldario.com.util.Logger;

/**
 * <图片加载Listener>
 *@ClassName: HomeImageLoadListener
 */
final class HomeImageLoadListener implements a_2 {
    /**
     * Kept so the load callback can reach the adapter's viewPager.
     */
    final HomeViewPagerAdapter adapter;

    HomeImageLoadListener(HomeViewPagerAdapter hvpa) {
    	adapter = hvpa;
    }
    
    @Override
    public void a() {
    }

	@Override
	public void a(String str, Bitmap bitmap) {
		Logger.debug("HomeViewPagerAdapter", "arg2.bitmap:" + bitmap.getHeight());
		// ViewPager 高度设置为图片高度
		adapter.viewPager.getLayoutParams().height = bitmap.getHeight();
		
	}

    @Override
    public void b() {
    }
}
