package zaldario.application.view.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;

/**
 * Back closes the screen. Confirm needs two equal passwords, and the privacy terms accepted when
 * they are shown, then sends User.signup with the phone and code that the previous screen checked:
 * the backend creates the user, or sets the password of a known one.
 */
final class SetPassWordClickListener implements View.OnClickListener {
	final SetPassWordView view;

	SetPassWordClickListener(SetPassWordView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_setPassword_back:
			SetPassWordView.sendMessage(view, (byte) 56, null);
			break;
		case R.id.btn_register_confirm:
			String password = view.passwordEdit.getText().toString();
			// 0 means no refusal. The first failing check wins: empty, then mismatch, then the
			// terms.
			int refusal = 0;
			if (password.length() == 0) {
				refusal = R.string.app_failure_pad_null;
			} else if (!password.equals(view.confirmPasswordEdit.getText().toString())) {
				refusal = R.string.app_failure_psd_diff;
			} else if (AppState.getInstance().getRegistering() && !view.agreeCheckBox.isChecked()) {
				refusal = R.string.register_privacy_unaccepted;
			}
			if (refusal != 0) {
				Toast.makeText(view.context, refusal, Toast.LENGTH_SHORT).show();
				return;
			}
			// Shown only after the checks pass, so a refusal never leaves a dialog up.
			view.progressDialog = ProgressDialog.show(view.context, null, null);
			AdSlot signup = new AdSlot("User.signup", Build.MODEL);
			signup.setLoginName(AppState.getInstance().getLoginName());
			signup.setVerifyCode(AppState.getInstance().getVerifyCode());
			signup.setPassword(password);
			SetPassWordView.sendMessage(view, (byte) 24, signup);
			break;
		default:
			break;
		}
	}
}
