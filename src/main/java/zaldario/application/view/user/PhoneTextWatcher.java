/*
 * Enables the auth-code button of RegisterPhoneAuthView while the typed text passes
 * InputValidator.isValidPhone, and disables it otherwise; only onTextChanged acts.
 */
package zaldario.application.view.user;

import android.text.Editable;
import android.text.TextWatcher;

import zaldario.application.util.InputValidator;

final class PhoneTextWatcher implements TextWatcher {
    final RegisterPhoneAuthView view;

    PhoneTextWatcher(RegisterPhoneAuthView view) {
        this.view = view;
    }

    public final void afterTextChanged(Editable text) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count,
            int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before,
            int count) {
        String s = text.toString();
        if (InputValidator.isValidPhone(s)) {
            view.authCodeButton.setEnabled(true);
        } else {
            // Runs on every edit that leaves an invalid number, resetting the button before
            // disabling it.
            view.resetAuthCodeButton();
            view.authCodeButton.setEnabled(false);
        }
    }
}
