/*
 * Login layout that holds the state shared with its helpers. The click listener writes account,
 * password and the progress dialog, and the result callback reads the dialog and context. attach
 * inflates the layout into the activity and returns the presenter as the view handle. initViews,
 * run from the presenter's onShow, binds the fields and buttons.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;

public class LoginView extends LinearLayout {

	final String logTag = LoginView.class.getName();
	LoginView selfView = null;
	private Handler handler = null;
	Context context = null;
    ProgressDialog progressDialog = null;
	String password = null;
	String account = null;
    private String pendingInput = null;
    EditText accountField;
    EditText passwordField;
	
	ViewPresenter presenter;
	private OnClickListener clickListener;
	
	public LoginView(Context context, AttributeSet attrset) {
		super(context, attrset);
		presenter = new LoginResultCallback(this);
		clickListener = new LoginClickListener(this);
		selfView = this;
		this.context = context;
	}
	
	public static ViewHandle attach(Activity activity) {
    	LayoutInflater inflater = LayoutInflater.from(activity);
    	// The layout's root element must be a LoginView for this cast to succeed.
    	LoginView loginView = (LoginView)inflater.inflate(R.layout.activity_login, null);
		activity.setContentView(loginView);
		return loginView.presenter;
	};
		
    /**
     * Takes a pooled Message, sets what to the type and arg1 to zero, and attaches the value only
     * when it is non-null. It then hands the message synchronously to the presenter's parent. If
     * no parent is attached, nothing is sent.
     */
    final void sendMessage(byte msgType, Object msgValue) {
		Message msgSend = Message.obtain();
		msgSend.what = msgType;
		msgSend.arg1 = 0;
		if (msgValue != null)
			msgSend.obj = msgValue;
		if (presenter.getPresenter().getParent() != null)
			presenter.getPresenter().getParent().handleMessage(msgSend);
	}
		
	/**
	 * Must run after inflation, since findViewById searches the inflated children. accountField
	 * and passwordField stay null until it runs, and the click listener reads them on every login
	 * tap.
	 */
	public final void initViews() {
		Button btn = (Button) findViewById(R.id.backBtn);
		btn.setOnClickListener(clickListener);
		accountField = (EditText) findViewById(R.id.accountField); 
		passwordField = (EditText) findViewById(R.id.passwordField); 
		btn = (Button) findViewById(R.id.loginBtn);
		zaldario.application.util.ViewFeedbackUtils.attachFeedback(btn); 
		btn.setOnClickListener(clickListener); 
		btn = (Button) findViewById(R.id.registerBtn);
		btn.setOnClickListener(clickListener); 
		btn = (Button) findViewById(R.id.forgetPwdBtn);
		btn.setOnClickListener(clickListener); 

	}

}
