/*
 * Shows a product page in a zoomable, JavaScript-enabled WebView, taking the address from the
 * launching intent's productUrl extra and then installing WebViewProductWebViewClient.
 * WebViewProductBackClickListener handles the back icon. A null or empty extra loads nothing.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;

public class WebViewProductActivity extends Activity {
    private WebView webView;
    private ImageView backIcon;
    private final String tag = WebViewProductActivity.class.getName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_product);
        webView = (WebView) findViewById(R.id.webViewProduct);
        backIcon =(ImageView) findViewById(R.id.iv_webviewProduct_back);
        backIcon.setOnClickListener(new WebViewProductBackClickListener(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
        if (getIntent() != null) {
            String productUrl = getIntent().getStringExtra("productUrl");
            if (!TextUtils.isEmpty(productUrl)) {
            	if (!productUrl.contains("http://") && !productUrl.contains("https://")) {
            		productUrl = "http://" + productUrl;
				}
            	Logger.debug(tag, "productUrl:"+productUrl);
            	webView.loadUrl(productUrl);
            	webView.setWebViewClient(new WebViewProductWebViewClient(this));
            }
        }
    }

}
