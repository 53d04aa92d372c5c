/*
 * Shop screen that shows a product's shop page in a WebView. attach inflates the view into the
 * activity and returns its view presenter. bindViews wires the back button and loads the shop URL
 * taken from the model's data under key 7, which is cast to ProductDetails. sendBackMessage relays
 * the back request to the parent controller.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.data.ProductDetails;

public class ShopView extends LinearLayout {

    ShopView self = null;
    private Handler handler = null;
    private Context context = null;
    private Button backButton = null;
    ViewPresenter presenter = new ShopViewPresenter(this);
    private OnClickListener clickListener = new ShopViewBackClickListener(this);

    public ShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        self = this;
        this.context = context;
    }

    public static ViewHandle attach(Activity activity) {
        ShopView v = (ShopView) LayoutInflater.from(activity)
                .inflate(R.layout.activity_shop, null);
        activity.setContentView(v);
        return v.presenter;
    }

    // 发送返回消息（56）给上级处理者
    static void sendBackMessage(ShopView view) {
        // arg1 is 0 and obj stays empty; with no parent attached, the message is dropped.
        Message message = Message.obtain();
        message.what = 56;
        message.arg1 = 0;
        if (view.presenter.getPresenter().getParent() != null) {
            view.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    public final void bindViews() {
    	backButton = (Button) findViewById(R.id.backBtn);
    	backButton.setOnClickListener(clickListener);

        // Read only once, at bind time, so a later change in the model does not reload the page
        // here.
        ProductDetails data = (ProductDetails) presenter.getPresenter().getModel().getData(7);

        if (data != null) {
            String text = data.getShopUrl();
            if (text != null) {
            	WebView webView = (WebView) findViewById(R.id.webView);
            	WebSettings settings = webView.getSettings();
            	// JavaScript is enabled so the shop page's scripts run; missing product data or a
            	// null shop URL leaves the WebView blank.
            	settings.setJavaScriptEnabled(true);
            	webView.loadUrl(text);
            	webView.setWebViewClient(new ShopViewWebViewClient(this));
            }
        }
    }
}
