/*
 * Layout-inflated set-password form with password and confirmation fields, a confirm button, a
 * back icon and a privacy-agreement row. attach inflates it into the activity and returns its view
 * presenter. bindViews then wires each interactive widget to one SetPassWordClickListener, fills
 * the privacy text from an HTML string resource and shows or hides the agreement row. sendMessage
 * relays events to the parent controller, and clearProgressDialog drops the view's dialog
 * reference.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.product.AppState;

/**
 * [功能描述]：设置密码view显示
 */
public class SetPassWordView extends LinearLayout {

    SetPassWordView self = null;
    Context context = null;
    private final String tag = SetPassWordView.class.getName();
    ProgressDialog progressDialog = null;

    EditText passwordEdit;
    EditText confirmPasswordEdit;
    private Button confirmButton;
    private LinearLayout privacyLayout;
    CheckBox agreeCheckBox;
    private TextView privacyText;

    // view handler
    ViewPresenter presenter = new SetPassWordViewHandler(this);

    /**
     * One listener serves the back icon, both password fields and the confirm button.
     */
    private OnClickListener clickListener = new SetPassWordClickListener(this);

    private ImageView backIcon;

    public SetPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.self = this;
    }

    public static ViewHandle attach(Activity activity) {
        // Inflated with no parent, so the layout's root itself is returned and must be a
        // SetPassWordView.
        SetPassWordView v = (SetPassWordView) LayoutInflater.from(activity).inflate(R.layout.activity_setpassword, null);
        activity.setContentView(v);
        return v.presenter;
    }

    // 将消息转发给上级处理者
    static void sendMessage(SetPassWordView view, byte what, Object obj) {
        // arg1 is fixed at 0 and obj is set only when non-null; without a parent the message is
        // dropped.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 0;
        if (obj != null) {
            message.obj = obj;
        }
        if (view.presenter.getPresenter().getParent() != null) {
            view.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    static void clearProgressDialog(SetPassWordView view) {
        // This only clears the reference; it does not dismiss a dialog that is still showing.
        view.progressDialog = null;
    }

    public final void bindViews() {
        backIcon = (ImageView) findViewById(R.id.iv_setPassword_back);
        backIcon.setOnClickListener(clickListener);
        
        passwordEdit = (EditText) findViewById(R.id.et_setPassword);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_setPassword_confirm);
        passwordEdit.setOnClickListener(clickListener);
        confirmPasswordEdit.setOnClickListener(clickListener);
        confirmButton = (Button) findViewById(R.id.btn_register_confirm);
        confirmButton.setOnClickListener(clickListener);
        
        privacyLayout = (LinearLayout) findViewById(R.id.LL_setPassWord_privacy);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_setPassWord);
        privacyText = (TextView) findViewById(R.id.tv_setPassWord_privacy);
        String text = getResources().getString(R.string.register_privacy_values);
	    // Html.fromHtml turns the markup in the resource string into styled spans, so tags in it
	    // show as formatting rather than as literal text.
	    Spanned initContent = Html.fromHtml(text);
	    privacyText.setText(initContent);
	    // The privacy agreement row is shown only when the app state reports a sign-up; otherwise it
	    // is hidden.
	    if (AppState.getInstance().getRegistering()) {
	        privacyLayout.setVisibility(View.VISIBLE);
		}else {
		    privacyLayout.setVisibility(View.GONE);
		}
    }
}
