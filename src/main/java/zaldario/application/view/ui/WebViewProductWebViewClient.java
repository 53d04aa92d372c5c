package zaldario.application.view.ui;

import android.webkit.WebViewClient;

/** Keeps the links of the product page inside its WebView (the default WebViewClient behaviour). */
final class WebViewProductWebViewClient extends WebViewClient {
	/**
	 * Setting any WebViewClient keeps link clicks inside the WebView, so no override is needed.
	 */
	WebViewProductWebViewClient(WebViewProductActivity owner) {
	}
}
