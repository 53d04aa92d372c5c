/*
 * Reacts to model data changes for the login screen. On success (id 16) with a non-empty user id,
 * it stores the user in AppState, saves id and token to private preferences, notifies listeners
 * and sends message 56. On failure (id 17) it toasts the model's error text.
 */
package zaldario.application.view.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.mvc.ViewPresenter;

import zaldario.com.product.AppState;
import zaldario.com.util.Logger;

final class LoginResultCallback extends ViewPresenter {
	final LoginView view;

	LoginResultCallback(LoginView view) {
		super();
		this.view = view;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public final void onDataChanged(int msgId) {
		switch (msgId) {
		case 16:
			Logger.log(view.logTag, "ZaldarioDataType.DATA_USER_LOGIN_SUCCESSFUL");
			zaldario.com.data.Order resultObj = (zaldario.com.data.Order) view.presenter.getPresenter().getModel().getData(16);
			// Dismissing and then nulling the field, behind a null check, keeps the other paths
			// and onHide from dismissing the same dialog again.
			if(view.progressDialog != null) {
				view.progressDialog.dismiss();
				view.progressDialog = null;
			}
			// A success with a null result or an empty user id only closes the dialog, and the
			// user stays on this screen.
			if (resultObj != null && !TextUtils.isEmpty(resultObj.getUserId())) {
				Logger.log(view.logTag, "loginInfo.getUserId():"+resultObj.getUserId());
				AppState.getInstance().setLoginUser(resultObj);
				
				
				SharedPreferences preferences = view.context.getSharedPreferences("tosuo_login",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit(); 
				editor.putString("userId", resultObj.getUserId());
				// The key passWord receives the token returned by the model, not the typed
				// password.
				editor.putString("passWord", resultObj.getToken());
				editor.commit();				
				AppState.getInstance().notifyListeners();
				view.sendMessage((byte) 56, null);
			}
			break;
		case 17:
    		Logger.log(view.logTag, "ZaldarioDataType.DATA_USER_LOGIN_FAILURE");
			if(view.progressDialog != null) {
				view.progressDialog.dismiss();
				view.progressDialog = null;
			}
			String error = (String)view.presenter.getPresenter().getModel().getData(17);
			Toast.makeText(view.context, error, Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public final void onShow() {
		view.presenter.register();
		view.selfView.initViews();
	}

	@Override
	public final void onHide() {
		if (view.progressDialog != null) {
			view.progressDialog.dismiss();
			view.progressDialog = null;
		}
		view.presenter.unregister();
	}

}
