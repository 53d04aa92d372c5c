/*
 * Click handler for the phone verification screen. Back sends 56 and the login button sends 69.
 * The code button checks the phone and sends a User.checkCellPhone request, and next checks the
 * inputs and sends a User.checkVerficationCode request.
 */
package zaldario.application.view.user;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;

final class RegisterPhoneClickListener implements View.OnClickListener {
	final RegisterPhoneAuthView view;

	RegisterPhoneClickListener(RegisterPhoneAuthView parent) {
		view = parent;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
			// 返回按钮
			case R.id.iv_phoneRegister_back:
			view.sendMessage((byte) 56, null);
			break;
			
			case R.id.btn_registerPhone_login:
			view.sendMessage((byte) 69, null);
			break;

			// 发送验证码
			case R.id.verfBtn:
				// Only a phone that passes validatePhone is checked. The answer at model address
				// 51 then decides in RegisterPhoneAuthViewPresenter whether a code is requested.
				boolean bRet = false;
				bRet = view.helper.validatePhone(view.phoneField.getText()
						.toString(), view.context);
				if(true == bRet) {
					AdSlot pr = new AdSlot("User.checkCellPhone", Build.MODEL);
					pr.setLoginName(view.phoneField.getText().toString());
					view.sendMessage((byte) 24, pr);
				}
			break;
			// 提交
			case R.id.btn_register_next: {
				// validate
				if(TextUtils.isEmpty(view.phoneField.getText().toString())){
					Toast.makeText(view.context, "手机号没有填写", Toast.LENGTH_SHORT).show();
					return;
				}
				if(TextUtils.isEmpty(view.authCodeField.getText().toString())){
					Toast.makeText(view.context, "验证码没有填写", Toast.LENGTH_SHORT).show();
					return;
				}
				if(!view.isValidPhone(view.phoneField.getText().toString())){
					Toast.makeText(view.context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				} else {
					// The code and phone are sent together; the result arrives at model address 53
					// or 54.
					AdSlot pr = new AdSlot("User.checkVerficationCode", Build.MODEL);
					pr.setVerifyCode(view.authCodeField.getText().toString());
					pr.setLoginName(view.phoneField.getText().toString());
					view.sendMessage((byte) 24, pr);
				}
			}
			break;

		default:
			break;
		}
	}
}
