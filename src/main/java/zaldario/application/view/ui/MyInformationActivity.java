package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * The me tab: the user's avatar and name, and the settings row.
 */
public class MyInformationActivity extends BaseActivity {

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
	ActivityController presenter = new MyInformationActivityHandler(this);
}
