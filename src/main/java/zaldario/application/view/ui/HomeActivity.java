package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * The Home tab: question pictures page by page under a carousel of recommended pictures.
 */
public class HomeActivity extends BaseActivity {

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
	ActivityController presenter = new HomeActivityController(this);
	Activity self = this;
}
