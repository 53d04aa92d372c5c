/*
 * Hosts the feedback screen. onCreate hands setup to a FeedbackPresenter, and both finish and
 * onDestroy call the controller's onDestroy, so that method can run twice when a finishing
 * activity is destroyed.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
	ActivityController presenter = new FeedbackPresenter(this);
	Activity self = this;

	@Override
	public void finish() {
		super.finish();
		presenter.getController().onDestroy();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.getController().onDestroy();
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		presenter.onCreate();
	}
}
