/*
 * Reacts to model updates for the photo editor. A successful upload result at address 35 requests
 * fresh user info; a failed one clears the pending bitmap and shows a toast. A user arriving at 36
 * is stored and leads to the profile screen. onShow registers and builds the views; onHide
 * unregisters.
 */
package zaldario.application.view.user;

import android.os.Build;

import com.mvc.ViewPresenter;
import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;
import zaldario.com.data.Order;
import zaldario.com.product.AppState;

final class PhotoEditViewPresenter extends ViewPresenter {
	final PhotoEditView view;

	PhotoEditViewPresenter(PhotoEditView parent) {
		view = parent;
	}

	@Override
	public final ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public final void onDataChanged(int addr) {
		switch(addr) {
			case 35:
			// The cast and unboxing need address 35 to hold a non-null Boolean; a null there
			// throws NullPointerException.
			if(true == (Boolean) view.presenter.getPresenter().getModel()
					.getData(35)) {
				AdSlot pr = new AdSlot("User.getUserInfo", Build.MODEL);
				// 请求资料信息
				view.sendMessage((byte) 24, pr);
			} else {
				// This drops the bitmap that PhotoSaveClickListener stored as pending when it sent
				// the upload.
				AppState.getInstance().setPendingBitmap(null);
				AppState.getInstance().showToast(view.context, view.getResources().getString(R.string.app_failure_update_face));
			}
			break;

			case 36:
			// Address 36 holds the refreshed user; it is stored as the user info and code 72 opens the
			// profile screen.
			Order u = (Order) view.presenter.getPresenter()
					.getModel().getData(36);
			if(null != u) {
				AppState.getInstance().setUserInfo(u);
				view.sendMessage((byte) 72, null);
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
	}
}
