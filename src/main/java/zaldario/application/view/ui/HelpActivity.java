/*
 * Help screen activity that hands creation to HelpActivityController; both finish and onDestroy
 * call the controller's onDestroy, so it can run twice.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * 图集查看界面
 */
public class HelpActivity extends BaseActivity {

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
	
	@Override
	public void finish() {
		super.finish();
		presenter.getController().onDestroy();
	}
	
    /**
     * Built during construction with this activity, so it exists before onCreate calls it.
     */
    ActivityController presenter=new HelpActivityController(this);
    Activity self=this;
}
