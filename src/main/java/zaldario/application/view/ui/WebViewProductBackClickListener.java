package zaldario.application.view.ui;

import android.view.View;

/** The product page's back button: closes the screen. */
final class WebViewProductBackClickListener implements View.OnClickListener {
	/**
	 * The screen this button closes.
	 */
	final WebViewProductActivity activity;

	WebViewProductBackClickListener(WebViewProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// finish() returns to the previous screen, like the back key.
		activity.finish();
	}
}
