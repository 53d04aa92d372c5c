/*
 * Drives the auth-code button countdown on RegisterPhoneAuthView: a code-1 message shows the
 * current count, lowers it by one and posts itself again a second later.
 */
package zaldario.application.view.user;

import android.os.Handler;
import android.os.Message;

final class AuthCodeCountdownHandler extends Handler {
	final RegisterPhoneAuthView view;

	AuthCodeCountdownHandler(RegisterPhoneAuthView parent) {
		view = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1) {
			view.authCodeButton.setText(Integer
					.toString(view.countdown));
			// The count is shown before it is lowered. From 60 the button reads 60 down to 1, and
			// the reset at 0 returns before another message is posted.
			view.countdown -= 1;
			if(view.countdown == 0) {
				view.resetAuthCodeButton();
				return;
			}
		}
		view.timerHandler.sendEmptyMessageDelayed(1, 1000);
	}
}
