package zaldario.application.view.ui;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/** Turns the carousel to its next page every few seconds, wrapping to the first, until cancelled. */
final class CarouselScroll implements Runnable {
	static final long PERIOD_MS = 4000L;
	/**
	 * Main looper, so the pager is always changed on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ViewPager viewPager;

	CarouselScroll(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	void schedule() {
		handler.postDelayed(this, PERIOD_MS);
	}

	void cancel() {
		// run always reschedules itself, so this is the only way to stop the turning.
		handler.removeCallbacks(this);
	}

	public void run() {
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// With zero or one page there is nothing to turn, but the task stays scheduled.
		if (count > 1) {
			// Wraps around: with 3 pages, page 2 goes to 0.
			viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
		}
		schedule();
	}
}
