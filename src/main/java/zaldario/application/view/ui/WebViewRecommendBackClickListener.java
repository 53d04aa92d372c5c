package zaldario.application.view.ui;

import android.view.View;

/** The recommended page's back button: closes the screen. */
final class WebViewRecommendBackClickListener implements View.OnClickListener {
	/**
	 * The screen this button closes.
	 */
	final WebViewRecommendActivity activity;

	WebViewRecommendBackClickListener(WebViewRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// finish() returns to the previous screen, like the back key.
		activity.finish();
	}
}
