/*
 * Fills the profile fields with the user info when it gets message code 1; other codes are
 * ignored.
 */
package zaldario.application.view.user;

import android.os.Handler;
import android.os.Message;

final class ProfileHandler extends Handler {
	final ProfileView view;

	ProfileHandler(ProfileView parent) {
		view = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1) {
			// 加载用户信息
			view.fillUserInfo();
		}
	}
}
