/*
 * Turns taps on the login screen into messages that LoginView.sendMessage passes up to the
 * controller. A login tap also shows a progress dialog and validates the typed input. Only when
 * both checks pass does it send a login request object.
 */
package zaldario.application.view.user;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.util.InputValidator;
import zaldario.com.product.AppState;
import zaldario.com.data.AdSlot;

final class LoginClickListener implements View.OnClickListener {
	final LoginView view;
	LoginClickListener(LoginView view) {
		this.view = view;
	}
	
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
	        	view.sendMessage((byte) 56, null);
                break;
            case R.id.loginBtn:
				// The dialog opens before validation so LoginResultCallback can dismiss it when a
				// reply arrives. When validation fails it is dismissed right below.
				view.progressDialog = ProgressDialog.show(view.context, null, null);
                InputValidator validator = new zaldario.application.util.InputValidator();
                view.account = view.accountField.getText().toString();
                view.password = view.passwordField.getText().toString();
                // The password is checked first, and because of && the phone check is skipped when
                // the password check fails.
                if (validator.validatePassword(view.password, view.context) && validator.validatePhone(view.account, view.context)) {
                	AdSlot userLogin = new AdSlot("User.login", Build.MODEL);
                	userLogin.setLoginName(view.accountField.getText().toString());
                	userLogin.setPassword(view.passwordField.getText().toString());
                	view.sendMessage((byte) 24, userLogin);
                } else {
                	view.progressDialog.dismiss();
                }
                break;
            case R.id.forgetPwdBtn:
            	// Both buttons send the same message and open the same screen. The AppState flag
            	// set here is what RegisterPhoneAuthView reads to choose its title.
            	AppState.getInstance().setRegistering(false);
	        	view.sendMessage((byte) 70, null);
                break;
            case R.id.registerBtn:
            	AppState.getInstance().setRegistering(true);
	        	view.sendMessage((byte) 70, null);
                break;        
        }
    }
}
