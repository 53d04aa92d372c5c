/*
 * Shows the user's messages in a pull-to-refresh list and sends every backend request to the
 * controller as message 24. bind inflates and installs the layout and returns the callback the
 * controller drives; onChanged then binds the list once and triggers a load. Requests go through
 * the presenter's parent and are dropped while none is attached.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.adapter.MessageAdapter;
import zaldario.application.ui.R;
import zaldario.com.product.AppState;
import zaldario.com.product.Listener;

/**
 * The message list: pull down reloads page 1, pull up loads the next page.
 */
public class MessageView extends LinearLayout {
	final String tag = MessageView.class.getName();
	MessageView self;
	Context context;
	int pageNumber = 1;
	MessageAdapter adapter;
	PullToRefreshListView listView;
	ViewPresenter messageCallback = new MessageViewCallback(this);
	private Listener accountListener = new MessageViewAccountListener(this);

	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewHandle bind(Activity activity) {
		MessageView view = (MessageView) LayoutInflater.from(activity).inflate(R.layout.message_view, null);
		activity.setContentView(view);
		return view.messageCallback;
	}

	/** Sends a request (message 24) to the controller. */
	void sendMessage(Object param) {
		Message message = Message.obtain();
		// The id is fixed, so callers pass only the request object.
		message.what = 24;
		message.obj = param;
		if (messageCallback.getPresenter().getParent() != null) {
			messageCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	/** Binds the list on first use, listens for account changes and requests page 1. */
	void onChanged() {
		// A null list marks the first call; only then are the mode, adapter and refresh listener
		// set, so repeated calls do not stack listeners.
		if (listView == null) {
			listView = (PullToRefreshListView) findViewById(R.id.message_listView);
			// BOTH allows pulling from either end, so the one refresh listener receives both
			// directions.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			adapter = new MessageAdapter(context, this);
			listView.setAdapter(adapter);
			listView.setOnRefreshListener(new MessageViewRefreshListener(this));
		}
		// Added again on each call; the direct call that follows makes the first load happen at
		// once.
		AppState.getInstance().addListener(accountListener);
		accountListener.onChanged();
	}
}
