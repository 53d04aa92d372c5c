/*
 * Keeps link navigation inside the feedback WebView: every requested URL is loaded into the same
 * WebView, and returning true stops any other app from handling it.
 */
package zaldario.application.view.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FeedbackWebViewClient extends WebViewClient {
	final FeedbackView view;

	FeedbackWebViewClient(FeedbackView feedbackView) {
		this.view = feedbackView;
	}

	@Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String s) {
    	webView.loadUrl(s);
		return true;
	}
}
