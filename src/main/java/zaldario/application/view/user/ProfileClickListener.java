/*
 * Central click handler for the profile screen, dispatching on view id. It submits nickname, city
 * and gender in a User.updateUserInfo request, and sends a password change once the two entries
 * match and pass validation. It opens and dismisses the avatar, password and sex dialogs and the
 * city panel. The album and camera choices become navigation codes 70 and 65, and logout clears
 * the stored user before sending 81 and then 82.
 */
package zaldario.application.view.user;

import android.content.Context;
import android.os.Build;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.util.ViewUtils;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;

final class ProfileClickListener implements View.OnClickListener {
	final ProfileView view;

	ProfileClickListener(ProfileView parent) {
		view = parent;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
			case R.id.backBtn:
			// Back also resets the picking flag that the album and camera buttons set.
			AppState.getInstance().setPickingProfileImage(false);
			view.sendMessage((byte) 56, null);
			break;

			case R.id.exit_login:
			// The login user and the user info are both cleared before the codes go out.
			// ProfileActivityPresenter hands 81 to the model and opens the main screen on 82.
			AppState.getInstance().setLoginUser(null);
			AppState.getInstance().setUserInfo(null);
			view.sendMessage((byte) 81, null);
			view.sendMessage((byte) 82, null);
			break;

			// 提交Profile全部信息
			case R.id.finishBtn: {
				// bRet turns false only for an empty nickname. The city text and gender are sent
				// as they stand, with no check.
				boolean bRet = true;
				AdSlot pr = new AdSlot("User.updateUserInfo", Build.MODEL);
				String nickname = view.nicknameField.getText().toString();
				Context context = view.context;
				// 昵称为空则不提交
				if(nickname.length() == 0) {
					AppState.getInstance().showToast(context, context.getResources().getString(R.string.profile_nickname_empty));
					bRet = false;
				}

				if(true == bRet) {
					pr.setCity(view.cityText.getText().toString());
					pr.setNickName(view.nicknameField.getText().toString());
					// gender becomes 1 after the man option and 2 after the woman option in the
					// sex dialog.
					pr.setSex(view.gender);
					view.sendMessage((byte) 24, pr);
				}
			}
			break;
			
			// 头像
			case R.id.profile_faceitem: {
				if(null != view.iconDialog) {
					view.iconDialog.show();
				}
			}
			break;
			// 修改密码
			case R.id.profile_item_psd:
				// The isShowing check stops a second tap from calling show on a dialog that is
				// already open.
				if((null != view.passwordDialog)
						&& !view.passwordDialog.isShowing()) {
					view.passwordDialog.show();
				}
				break;
			// 性别选择
			case R.id.profile_item_sex:
				if((null != view.sexDialog)
						&& !view.sexDialog.isShowing()) {
					view.sexDialog.show();
				}
				break;
				
			// 城市选择
			case R.id.profile_item_city:
				// The panel is hidden again by a tap in the city list or by the pro_city_top
				// button.
				if(null != view.cityPanel) {
					view.cityPanel.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.profile_ok:
				// User.updatePassword is sent only when both entries match and validatePassword
				// returns true. Its result comes back at model address 34 in ProfileViewPresenter.
				if(view.passwordField.getText().toString().equals(view.againPasswordField.getText().toString())) {
					boolean bRet = true;
					bRet = view.inputValidator.validatePassword(view.passwordField.getText()
							.toString(), view.context);
					if(true == bRet) {
						AdSlot pr = new AdSlot("User.updatePassword", Build.MODEL);
						pr.setPassword(view.passwordField.getText().toString());
						view.sendMessage((byte) 24, pr);
					}
				} else {
					view.passwordField.setText("");
					view.againPasswordField.setText("");
					AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_failure_psd_diff));
				}
				break;
			// 从相册中选择
			case R.id.profile_icon_album:
				// The picking flag is set before leaving for the album or camera; onHide resets it.
				AppState.getInstance().setPickingProfileImage(true);
				if(null != view.iconDialog) {
					view.iconDialog.dismiss();
				}
				view.sendMessage((byte) 70, null);
				break;
			case R.id.profile_icon_camera:
				// Same steps as the album choice, except that code 65 opens the camera activity.
				AppState.getInstance().setPickingProfileImage(true);
				if(null != view.iconDialog) {
					view.iconDialog.dismiss();
				}
				view.sendMessage((byte) 65, null);
				break;
			case R.id.profile_icon_cancel:
				if(null != view.iconDialog) {
					view.iconDialog.dismiss();
				}
				break;
				
			// 候选城市列表
			case R.id.pro_city_top:
				// Takes the typed search text as the city: it hides the keyboard and the panel,
				// copies the text into cityText, then empties the search field.
				if(null != view.citySearch) {
					ViewUtils.hideSoftInput(view.context, view.citySearch);
					view.cityPanel.setVisibility(View.INVISIBLE);
					view.cityText.setText(view.citySearch.getText().toString());
					view.citySearch.setText("");
				}
				break;

			case R.id.profile_sex_man:
				// Each sex option acts only while the dialog is showing, so a click after it has
				// been dismissed changes nothing.
				if(view.sexDialog.isShowing()) {
					view.sexDialog.dismiss();
					view.sexText.setText(view.getResources().getString(R.string.app_profile_man));
					view.gender = 1;
				}
				break;
			case R.id.profile_sex_wman:
				if(view.sexDialog.isShowing()) {
					view.sexDialog.dismiss();
					view.sexText.setText(view.getResources().getString(R.string.app_profile_wman));
					view.gender = 2;
				}
				break;
			case R.id.profile_sex_cancel:
				if(view.sexDialog.isShowing()) {
					view.sexDialog.dismiss();
				}
				break;

			default:
			break;
		}
	}
}
