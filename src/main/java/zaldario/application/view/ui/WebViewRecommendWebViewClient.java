package zaldario.application.view.ui;

import android.webkit.WebViewClient;

/** Keeps the links of the recommended page inside its WebView (the default WebViewClient behaviour). */
final class WebViewRecommendWebViewClient extends WebViewClient {
	/**
	 * Setting any WebViewClient keeps link clicks inside the WebView, so no override is needed.
	 */
	WebViewRecommendWebViewClient(WebViewRecommendActivity owner) {
	}
}
