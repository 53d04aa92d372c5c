/*
 * Logs the user out from the settings screen: it clears the login user and the user info in
 * AppState, sends message 81 to the app model's handler, then finishes the activity.
 */
package zaldario.application.view.ui;

import android.os.Message;
import android.view.View;

import zaldario.application.AppModel;
import zaldario.com.product.AppState;

/** Settings' logout: clears both stored users, tells the model (message 81) and closes. */
final class SettingsLogoutClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	SettingsLogoutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both are cleared before message 81 is sent, and the screen closes last.
		AppState.getInstance().setLoginUser(null);
		AppState.getInstance().setUserInfo(null);
		AppModel.getHandler().handleMessage(Message.obtain(null, 81));
		activity.finish();
	}
}
