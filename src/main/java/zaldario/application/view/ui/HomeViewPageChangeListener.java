/*
 * Highlights the indicator that matches the selected home pager page, painting it white and every
 * other indicator gray.
 */
package zaldario.application.view.ui;

import zaldario.application.ui.R;

public final class HomeViewPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	
	public HomeViewPageChangeListener(HomeView homeView) {
		super();
		this.homeView = homeView;
	}

	@Override
	public void onPageSelected(int index) {
		for(int i = 0; i < homeView.indicators.length; i++) {  
			 // The index is taken modulo the indicator count, so with 4 indicators page 6 lights
			 // indicator 2. With zero indicators the loop never runs, so no division by zero
			 // occurs.
			 if (i == index % homeView.indicators.length) {  
			     homeView.indicators[i].setBackgroundResource(R.color.white);  
			 } else {
			     homeView.indicators[i].setBackgroundResource(R.color.gray); 
			 }
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	final HomeView	homeView;
}
