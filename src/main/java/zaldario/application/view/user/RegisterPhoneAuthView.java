/*
 * Screen for entering a phone number and a verification code. initViews binds the back, login,
 * next and code buttons to one click listener, watches the phone field, and picks the title from
 * AppState's registering flag. A countdown field starting at 60 works with timerHandler, and
 * resetAuthCodeButton restores both the count and the code button. sendMessage passes requests up
 * to the controller.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.util.InputValidator;
import zaldario.com.product.AppState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPhoneAuthView extends LinearLayout {

	final String logTag = RegisterPhoneAuthView.class.getName();
	RegisterPhoneAuthView selfView = null;
	private Handler handler = null;
	Context context = null;
	EditText phoneField;
	EditText authCodeField;
	Button nextButton;
	InputValidator helper;
	Button authCodeButton;
	private Button loginButton = null;
	private TextView titleText;
	private ImageView backImage;
	private LinearLayout okArea;
	/**
	 * Starts at 60 and is set back to 60 by resetAuthCodeButton.
	 */
	int countdown = 60;
	private String pendingPhone = null;
	
	ViewPresenter presenter;
	private OnClickListener clickListener;

	public RegisterPhoneAuthView(Context context, AttributeSet attrset) {
		super(context, attrset);
		presenter = new RegisterPhoneAuthViewPresenter(this);
		clickListener = new RegisterPhoneClickListener(this);
		selfView = this;
		this.context = context;
	}
	
	public static ViewHandle attach(Activity activity) {
    	LayoutInflater inflater = LayoutInflater.from(activity);
    	RegisterPhoneAuthView registerPhoneAuthView = (RegisterPhoneAuthView)inflater.inflate(R.layout.activity_register_phone, null);
		activity.setContentView(registerPhoneAuthView);
		return registerPhoneAuthView.presenter;
	};
	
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
	 * Requires a 1, then one of 3, 4, 5, 7 or 8, then nine digits: eleven digits in all. Because
	 * find() matches anywhere, "13812345678" passes, "12812345678" fails on its second digit, and
	 * "x13812345678y" also passes. A null string throws.
	 */
	public static boolean isValidPhone(String string) {
		boolean isMatch = false;
		Pattern pattern = Pattern.compile("[1][34578]\\d{9}");
		Matcher matcher = pattern.matcher(string);
		isMatch = matcher.find();
		return isMatch;
	}
	
	// Stops the countdown and makes the auth code button usable again
	final void resetAuthCodeButton() {
		if (authCodeButton != null) {
			authCodeButton.setText(getResources().getString(R.string.app_login_get_authcode));
		}
		countdown = 60;
		// Removing any queued message 1 means timerHandler gets no further pending message after
		// the reset.
		timerHandler.removeMessages(1);
		authCodeButton.setEnabled(true);
	}
	
	/**
	 * A field initializer, so the handler exists as soon as the view is constructed, before
	 * initViews or any reset.
	 */
	Handler timerHandler = new AuthCodeCountdownHandler(this);

	public final void initViews() {
		backImage=(ImageView) findViewById(R.id.iv_phoneRegister_back);
		loginButton = (Button) findViewById(R.id.btn_registerPhone_login);
		backImage.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		okArea = (LinearLayout) findViewById(R.id.loginup_ok_area);
		titleText = (TextView) findViewById(R.id.tv_phoneRegister_title);
		phoneField = (EditText) findViewById(R.id.accountField);
		phoneField.addTextChangedListener(new PhoneTextWatcher(this));
		authCodeField = (EditText) findViewById(R.id.loginup_authcode);
		nextButton = (Button) findViewById(R.id.btn_register_next);
		nextButton.setOnClickListener(clickListener);
		// Both buttons start disabled, and nothing in initViews enables them again.
		nextButton.setEnabled(false);
		authCodeButton = (Button) findViewById(R.id.verfBtn);
		authCodeButton.setOnClickListener(clickListener);
		authCodeButton.setEnabled(false);
		helper = new InputValidator();
		// LoginClickListener sets this flag before the screen opens: true from the register
		// button, false from the forgot password button.
		if (AppState.getInstance().getRegistering()) {
			titleText.setText(getResources().getString(R.string.app_login_up));
		} else {
			titleText.setText(getResources().getString(R.string.app_login_find_psd));
		}

	}

}
