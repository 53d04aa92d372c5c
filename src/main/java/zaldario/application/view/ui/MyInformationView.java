/*
 * Shows the me page. bind inflates and installs the layout and returns the callback the controller
 * drives. onChanged binds the avatar, the name and the settings row once, then asks for fresh data
 * through the account listener. Messages go to the presenter's parent and are dropped when none is
 * attached.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.com.product.AppState;
import zaldario.com.product.Listener;

/**
 * The me page: the user's avatar and name from the backend, and the settings row.
 */
public class MyInformationView extends LinearLayout {
	MyInformationView self;
	Context context;
	/**
	 * User fields held on the view; none of them is assigned in this class.
	 */
	String avatarUrl, userName, userLocation, userId, userEmail;
	ImageView photoView;
	TextView nameView;
	ViewPresenter messageCallback = new MyInformationViewCallback(this);
	private Listener accountListener = new MyInformationViewAccountListener(this);

	public MyInformationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewHandle bind(Activity activity) {
		MyInformationView view = (MyInformationView) LayoutInflater.from(activity).inflate(R.layout.my_information_view, null);
		activity.setContentView(view);
		return view.messageCallback;
	}

	void sendMessage(byte what, Object param) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = param;
		// Without a parent the message is dropped and nothing is reported.
		if (messageCallback.getPresenter().getParent() != null) {
			messageCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	/** Binds the views on first use, listens for account changes and requests the user's info. */
	void onChanged() {
		// photoView doubles as the first-use flag: only the first call looks up the views and
		// binds the settings click.
		if (photoView == null) {
			photoView = (ImageView) findViewById(R.id.iv_information_photo);
			nameView = (TextView) findViewById(R.id.tv_information_name);
			findViewById(R.id.rl_information_mySetup).setOnClickListener(new MyInformationClickListener(this));
		}
		AppState.getInstance().addListener(accountListener);
		// Invoked directly so the info request goes out now, not only on a later account change.
		accountListener.onChanged();
	}
}
