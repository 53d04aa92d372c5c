package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * A product: its details, a strip of related products, and its shop.
 */
public class ProductActivity extends BaseActivity {
	/**
	 * Field initialisers run before onCreate, so the controller exists when onCreate calls it.
	 */
	ActivityController presenter = new ProductActivityHandler(this);
	Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.onCreate();
	}

	/**
	 * The controller is torn down after the activity's own teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.getController().onDestroy();
	}
}
