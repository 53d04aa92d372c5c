package zaldario.application.view.ui;

import android.widget.Toast;

import com.mvc.ViewPresenter;
import zaldario.com.data.Order;
import zaldario.com.product.AppState;

/**
 * Presenter for setting a password; it handles only the password-set result.
 */
final class SetPassWordViewHandler extends ViewPresenter {

	final SetPassWordView setPassWordView;
	
	SetPassWordViewHandler(SetPassWordView setPassWordView) {
		this.setPassWordView=setPassWordView;
	}

	@Override
	public ViewPresenter getPresenter() {
		return this.setPassWordView.presenter;
	}

	@Override
	public void onDataChanged(int type) {
		switch (type) {
		case 18:
			// The returned Order is stored as the login user before the registering flag is read, so
			// the toast depends on the state after the update.
			Order order=(Order) this.setPassWordView.presenter.getPresenter().getModel().getData(18);
			AppState.getInstance().setLoginUser(order);
			// When getRegistering is true the toast reads as a finished registration; otherwise it
			// reads as a password change.
			if (AppState.getInstance().getRegistering())
				Toast.makeText(this.setPassWordView.context, "注册成功", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this.setPassWordView.context, "设置密码成功", Toast.LENGTH_SHORT).show();
			// Listeners are notified before the screen asks to close itself.
			AppState.getInstance().notifyListeners();
			SetPassWordView.sendMessage(this.setPassWordView, (byte) 56, null);
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onShow() {
		this.setPassWordView.presenter.register();
		this.setPassWordView.self.bindViews();
	}

	@Override
	public void onHide() {
		if(this.setPassWordView.progressDialog!=null)
		{
			this.setPassWordView.progressDialog.dismiss();
			// clearProgressDialog is called only when a dialog was present.
			SetPassWordView.clearProgressDialog(this.setPassWordView);
		}
		this.setPassWordView.presenter.unregister();
	}

}
