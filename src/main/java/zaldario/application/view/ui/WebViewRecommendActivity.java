/*
 * Shows a recommended image's page in a zoomable, JavaScript-enabled WebView, reading the address
 * from the recommendImageUrl extra and then installing WebViewRecommendWebViewClient.
 * WebViewRecommendBackClickListener handles the back icon, and a null or empty extra leaves the
 * view blank.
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

public class WebViewRecommendActivity extends Activity {
    private WebView webView;
    private ImageView backIcon;
    private final String tag = WebViewRecommendActivity.class.getName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_image_web);
        backIcon =(ImageView) findViewById(R.id.iv_webviewRecommend_back);
        backIcon.setOnClickListener(new WebViewRecommendBackClickListener(this));
        webView = (WebView) findViewById(R.id.webViewRecommendImage);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        
        if (getIntent() != null) {
            String imageUrl = getIntent().getStringExtra("recommendImageUrl");
            // This logs before the empty check, so a missing extra is logged as null.
            Logger.debug(tag, "webViewUrl:"+imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
            	if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
            		imageUrl = "http://" + imageUrl;
				}
            	Logger.debug(tag, "productUrl:"+imageUrl);
            	webView.loadUrl(imageUrl);
            	webView.setWebViewClient(new WebViewRecommendWebViewClient(this));
			}
        }
    }
}
