/*
 * Shows the feedback web page for the logged-in user. open inflates the layout and returns the
 * presenter, and loadFeedbackPage binds the back button, builds the page address and loads it in a
 * JavaScript-enabled WebView. sendEventMessage hands an event-56 message with no payload straight
 * to the presenter parent's handleMessage.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.product.AppState;
import zaldario.com.data.Order;
import zaldario.com.service.network.ApiClient;

public class FeedbackView extends LinearLayout {

	FeedbackView self = null;
	private Handler handler = null;
	private Context context = null;
	private Button backButton = null;
	/**
	 * Base address ending in the userID query parameter; loadFeedbackPage rewrites this field in
	 * place.
	 */
	private String feedbackUrl = "https://api.app.example/Api/feedback?userID=";

	ViewPresenter presenter = new FeedbackViewPresenter(this);

	private View.OnClickListener backClickListener = new FeedbackClickListener(this);

	public FeedbackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.self = this;
		this.context = context;
	}

	/**
	 * 加载反馈布局并返回视图句柄
	 */
	public static ViewHandle open(Activity activity) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		// The layout's root must be a FeedbackView, or this cast throws.
		FeedbackView view = (FeedbackView) inflater.inflate(R.layout.proposal, null);
		activity.setContentView(view);
		return view.presenter;
	}

	/**
	 * 发送事件消息
	 */
	void sendEventMessage() {
		Message message = Message.obtain();
		message.what = 56;
		message.arg1 = 0;
		// Dropped without notice when the presenter has no parent.
		if (presenter.getPresenter().getParent() != null) {
			presenter.getPresenter().getParent().handleMessage(message);
		}
	}

	@SuppressWarnings("resource")
	/**
	 * 加载反馈页面
	 */
	public final void loadFeedbackPage() {
		backButton = (Button) self.findViewById(R.id.backBtn);
		backButton.setOnClickListener(backClickListener);

		Order o = AppState.getInstance().getLoginUser();
		// Swaps the text of the api_base_url string resource for ApiClient.baseUrl(). If the field
		// does not contain that text, it stays unchanged.
		feedbackUrl = feedbackUrl.replace(context.getString(R.string.api_base_url), ApiClient.baseUrl());

		// The page carries the logged-in user's id, which the app holds from the login.
		if (o != null) {
			// With no logged-in user, the address ends at the parameter name with no value.
			// Because the field is updated in place, a second call appends the id again.
			feedbackUrl = feedbackUrl + o.getUserId();
		}

		WebView wView = (WebView) findViewById(R.id.feedback_view);
		WebSettings settings = wView.getSettings();
		wView.setHorizontalScrollBarEnabled(true);

		wView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格，显示在视图边缘并覆盖在网页上

		settings.setJavaScriptEnabled(true);
		wView.loadUrl(feedbackUrl);
		wView.setWebViewClient(new FeedbackWebViewClient(self));

	}
}
