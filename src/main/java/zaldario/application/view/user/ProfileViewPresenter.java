/*
 * Applies model results to the profile screen by address. Address 34 reports the password change,
 * 36 brings the updated user, 37 reports the profile update and 33 brings a new city list. A
 * successful 37 sends a User.getUserInfo request. onShow registers with the presenter and builds
 * the views; onHide unregisters and clears screen state.
 */
package zaldario.application.view.user;

import android.os.Build;

import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;
import zaldario.com.data.LoginToken;
import zaldario.com.data.Order;
import zaldario.com.product.AppState;

import java.util.ArrayList;

final class ProfileViewPresenter extends ViewPresenter {
	final ProfileView view;

	ProfileViewPresenter(ProfileView parent) {
		view = parent;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return view.presenter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onDataChanged(int addr) {
		switch(addr) {
			case 34:
				// Address 34 must hold a non-null Boolean. On true the password dialog is
				// dismissed, if it was built, before the success toast is shown.
				if(true == (Boolean) view.presenter.getPresenter().getModel()
						.getData(34)) {
					if(view.passwordDialog != null) {
						view.passwordDialog.dismiss();
					}
					AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_successful_update_psd));
				} else {
					AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_failure_update_psd));
				}
				break;

			case 36:
				// Address 36 holds the updated user, stored as the user info.
				Order u = (Order) view.presenter.getPresenter()
						.getModel().getData(36);
				if(null != u) {
					AppState.getInstance().setUserInfo(u);
					AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_successful_update_userinfo));
				}
				break;

			case 37:
				if(true == (Boolean) view.presenter.getPresenter().getModel()
						.getData(37)) {
					AdSlot pr = new AdSlot("User.getUserInfo", Build.MODEL);
					// 请求资料信息
					view.sendMessage((byte) 24, pr);
				} else {
					AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_failure_update_userinfo));
				}
				break;
				
			case 33:
				// A null or empty result leaves the list cleared, so the adapter is told to show
				// no cities.
				ArrayList<LoginToken> ia = (ArrayList<LoginToken>) view.presenter.getPresenter().getModel()
					.getData(33);
				if(null != view.cityList) {
					view.cityList.clear();
				}
				if(null != ia && ia.size() > 0) {
					// The same cityList object is refilled in order rather than replaced, so
					// anything else holding that reference sees the new items.
					for(int i = 0; i < ia.size(); i++) {
						view.cityList.add(ia.get(i));
					}
				}
				if(null != view.cityAdapter) {
					view.cityAdapter.notifyDataSetChanged();
				}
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
		// Leaving the screen resets the picking flag set when opening the album or camera, drops
		// cached cities and cancels pending refresh messages.
		AppState.getInstance().setPickingProfileImage(false);
		if(null != view.cityList) {
			view.cityList.clear();
		}
		// refreshHandler is a static field of ProfileView, so it is checked for null; removing
		// code 1 drops any queued message before it is handled.
		if(null != ProfileView.refreshHandler) {
			ProfileView.refreshHandler.removeMessages(1);
		}
	}
}
