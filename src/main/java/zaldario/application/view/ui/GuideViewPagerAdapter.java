/*
 * Feeds the guide ViewPager from the GuideView's pageViews list. It adds each page view to the
 * container when the pager asks for it and removes the view when the pager discards it.
 */
package zaldario.application.view.ui;

import android.view.View;
import android.view.ViewGroup;

final class GuideViewPagerAdapter extends android.support.v4.view.PagerAdapter {

	GuideViewPagerAdapter(GuideView guideView) {
		super();
		this.guideView = guideView;
	}

	@Override
	public int getCount() {
		return guideView.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) guideView.pageViews.get(position));
		return guideView.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the page view itself, so the match is by identity.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) guideView.pageViews.get(position));
	}

	final GuideView guideView;
}
