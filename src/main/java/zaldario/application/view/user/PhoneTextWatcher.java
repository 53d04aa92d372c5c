package zaldario.application.view.user;

import android.text.Editable;
import android.text.TextWatcher;

import zaldario.application.util.InputValidator;

final class PhoneTextWatcher implements TextWatcher {
    final RegisterPhoneAuthView view;

    PhoneTextWatcher(RegisterPhoneAuthView registerphoneauthview) {
        view = registerphoneauthview;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    /**
     * Runs on every keystroke; the code-request button stays enabled only while the whole current
     * text passes InputValidator.isValid.
     */
    public final void onTextChanged(CharSequence charsequence, int i, int j,
            int k) {
        String s = charsequence.toString();
        if (InputValidator.isValidPhone(s)) {
            view.authCodeButton.setEnabled(true);
        } else {
            // Called before the button is disabled, on each keystroke whose text fails validation.
            view.resetAuthCodeButton();
            view.authCodeButton.setEnabled(false);
        }
    }
}
