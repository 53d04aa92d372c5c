/*
 * Starts the guide screen by handing creation to GuideActivityController and then passing the
 * model a message with code 21 that carries the application context. The activity finishes itself
 * whenever it pauses, and both finish and onDestroy call the controller's onDestroy, so that call
 * can run twice for one instance.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * 程序启动欢迎界面
 * 
 * */

public class GuideActivity extends BaseActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		presenter.onCreate();

		Message msg = Message.obtain();
		msg.what = 21;
		msg.obj = this.getApplicationContext();
		presenter.getModel().handleMessage(msg);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.getController().onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void finish() {
		super.finish();
		presenter.getController().onDestroy();
	}

	Intent intent;
	ActivityController presenter = new GuideActivityController(this);
	Activity self = this;
}
