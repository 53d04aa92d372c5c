/*
 * Hosts the my-circle grid and forwards its requests to the controller. bind inflates the layout,
 * makes it the activity's content and returns the callback that the controller drives. onChanged
 * must come after that, since it looks up child views. The adapter wraps the items list itself, so
 * any change to items is what the grid shows after a refresh. Outgoing messages go to the
 * presenter's parent and are dropped while no parent is attached.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import zaldario.application.adapter.StaggeredAdapter;
import zaldario.application.ui.R;
import zaldario.com.product.AppState;
import zaldario.com.product.Listener;

/**
 * The my-circle grid: pull down reloads page 1, reaching the end loads the next page. The title
 * row opens the gallery and the feedback page.
 */
public class MainView extends LinearLayout {
	final String tag = MainView.class.getName();
	MainView self;
	Context context;
	int pageNumber = 1;
	/**
	 * Handed to the adapter by reference in onChanged, so it is the list the grid shows.
	 */
	List items = new ArrayList();
	ArrayList pendingItems;
	StaggeredAdapter adapter;
	PullToRefreshStaggeredGridView gridView;
	/**
	 * The handle that bind returns; the parent of its presenter receives everything sendMessage
	 * builds.
	 */
	ViewPresenter messageCallback = new MainViewCallback(this);
	private Listener accountListener = new MainViewAccountListener(this);

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewHandle bind(Activity activity) {
		MainView view = (MainView) LayoutInflater.from(activity).inflate(R.layout.main_view, null);
		activity.setContentView(view);
		return view.messageCallback;
	}

	void sendMessage(byte what, Object param) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = param;
		// Dropped silently while no parent is attached, for example before the controller has
		// attached this view.
		if (messageCallback.getPresenter().getParent() != null) {
			messageCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	/** Binds the grid on first use, listens for account changes and requests page 1. */
	void onChanged() {
		// A null grid marks the first call; later calls skip the binding, so listeners are not set
		// twice, but they still re-add the account listener and reload.
		if (gridView == null) {
			gridView = (PullToRefreshStaggeredGridView) findViewById(R.id.main_gridView);
			adapter = new StaggeredAdapter(context, items);
			gridView.setAdapter(adapter);
			gridView.setOnRefreshListener(new MainViewRefreshListener(this));
			gridView.getRefreshableView().setOnLoadmoreListener(new MainViewLoadMoreListener(this));
			OnClickListener clickListener = new MainViewClickListener(this);
			findViewById(R.id.main_galleryBtn).setOnClickListener(clickListener);
			findViewById(R.id.main_feedbackBtn).setOnClickListener(clickListener);
		}
		// Calling the listener directly makes the first load happen now rather than waiting for an
		// account change.
		AppState.getInstance().addListener(accountListener);
		accountListener.onChanged();
	}

	/** Frees the grid's decoded pictures. */
	static void clearCache() {
		ImageLoader.getInstance().clearMemoryCache();
	}
}
