package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * The my-circle tab: a staggered grid of the circle's pictures, page by page.
 */
public class MainActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.onCreate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The controller is torn down after the activity's own teardown.
		presenter.getController().onDestroy();
	}

	/**
	 * Field initialisers run before onCreate, so the controller exists when onCreate calls it.
	 */
	ActivityController presenter = new MainActivityHandler(this);
	Activity activity = this;
}
