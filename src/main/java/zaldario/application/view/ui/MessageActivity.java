/*
 * Hosts the messages tab and hands its lifecycle to MessageActivityHandler: onCreate starts it
 * after the base setup, and onDestroy tears its controller down after the base teardown.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * The messages tab: the user's messages, page by page.
 */
public class MessageActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.onCreate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.getController().onDestroy();
	}

	ActivityController presenter = new MessageActivityHandler(this);
	Activity activity = this;
}
