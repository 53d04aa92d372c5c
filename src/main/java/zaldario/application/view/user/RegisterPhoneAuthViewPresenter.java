/*
 * Handles model results for phone registration and verification. The phone check result at 51,
 * read together with AppState's registering flag, decides whether to start the countdown and send
 * a User.requestAuthCode request. Addresses 19 and 20 report that request, and 53 and 54 report
 * the code check. Success at 53 saves the phone and code in AppState and sends 85 to open the
 * password screen. Failures at 20 and 52 show the text the model supplies.
 */
package zaldario.application.view.user;

import android.os.Build;
import android.widget.Toast;

import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.util.Logger;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;

final class RegisterPhoneAuthViewPresenter extends ViewPresenter {
	final RegisterPhoneAuthView view;

	RegisterPhoneAuthViewPresenter(RegisterPhoneAuthView parent) {
		view = parent;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public final void onDataChanged(int addr) {
		// sRet is used only by the 52 case.
		String sRet = "";
		switch(addr) {
			// 手机验证成功则进入下一步
			case 53:
				// Calling equals on the constant means a null result counts as failure instead of
				// throwing.
				if("1".equals((String) view.presenter.getPresenter().getModel()
						.getData(53))) {
					Toast.makeText(view.context, "验证成功!", Toast.LENGTH_SHORT).show();
					AppState.getInstance().setLoginName(view.phoneField.getText().toString());
					AppState.getInstance().setVerifyCode(view.authCodeField.getText().toString());
					view.sendMessage((byte) 85, null);
				} else {
					Toast.makeText(view.context, "验证失败!", Toast.LENGTH_SHORT).show();
				}
				break;
				
			// 手机验证失败
			case 54:
				Toast.makeText(view.context, "验证失败!", Toast.LENGTH_SHORT).show();
				break;
				
			// 获取验证码
			case 19:
				String resultCode = (String) view.presenter.getPresenter().getModel().getData(19);
				if("1".equals(resultCode)){
					// Once the code has been sent, the running countdown is stopped and the button
					// restored. countdown goes back to 60, so the next request counts from 60 down
					// to 1 again, and the next button is enabled.
					view.timerHandler.removeMessages(1);
					view.resetAuthCodeButton();
					view.authCodeButton.setText(view.getResources().getString(R.string.app_login_get_authcode));
					view.countdown = 60;
					AppState.getInstance().showToast(view.context, view.context.getResources().getString(R.string.register_get_authCode_success_values));
					view.nextButton.setEnabled(true);
				}
				break;
		    // 获取验证码失败
			case 20:
				String resultValues = (String) view.presenter.getPresenter().getModel().getData(20);
				AppState.getInstance().showToast(view.context, resultValues);
				break;
				
			// 判断电话是否注册
			case 51:
				Logger.log(view.logTag, "ZaldarioDataType.DATA_REGISTE_IS_REGISTED_SUCCESSFULL");
				String ret = (String) view.presenter.getPresenter().getModel().getData(51);
				Logger.log(view.logTag, "ret:"+ret);
				// With the registering flag set, "0" (number not registered) allows a code request;
				// otherwise "1" (already registered) does. This lets the flow serve both sign-up
				// and reset.
				if(AppState.getInstance().getRegistering()){
					if("0".equals(ret)){	
						// The button is disabled, stale code-1 messages are removed and one is
						// sent at once to start a fresh countdown. Without removeMessages, two
						// chains could run together and lower the count twice per second.
						view.authCodeButton.setEnabled(false);
						view.timerHandler.removeMessages(1);
						view.timerHandler.sendEmptyMessage(1);
						AdSlot pr = new AdSlot("User.requestAuthCode", Build.MODEL);
						pr.setLoginName(view.phoneField.getText().toString());
						view.sendMessage((byte) 24, pr);
					} else {
						AppState.getInstance().showToast(view.context, view.context.getResources().getString(R.string.register_phoneNumber_hasRegisted_values));
					}
				} else {

					if("1".equals(ret)){	
						// Same countdown start and code request as the registering branch above.
						view.authCodeButton.setEnabled(false);
						view.timerHandler.removeMessages(1);
						view.timerHandler.sendEmptyMessage(1);
						AdSlot pr = new AdSlot("User.requestAuthCode", Build.MODEL);
						pr.setLoginName(view.phoneField.getText().toString());
						view.sendMessage((byte) 24, pr);
					} else {
						AppState.getInstance().showToast(view.context, view.context.getResources().getString(R.string.register_phoneNumber_hasNoRegisted_values));
					}
				}
				break;
			
			// 判断电话是否注册失败
			case 52:
				// Address 52 holds a message string that is shown as it is.
				sRet = (String) view.presenter.getPresenter().getModel().getData(52);
				AppState.getInstance().showToast(view.context, sRet);
				break;

			default:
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
		view.presenter.unregister();
	}
}
