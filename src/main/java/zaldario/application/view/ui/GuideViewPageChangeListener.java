/*
 * Page-change listener for the guide pager whose three callbacks all do nothing; it only keeps a
 * reference to its GuideView.
 */
package zaldario.application.view.ui;

final class GuideViewPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	GuideViewPageChangeListener(GuideView guideView) {
		super();
		this.guideView = guideView;
	}

	public final void onPageSelected(int position) {
	}
	
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageScrollStateChanged(int state) {
	}

	final GuideView guideView;
}
