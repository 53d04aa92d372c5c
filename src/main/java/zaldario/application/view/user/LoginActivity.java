/*
 * Hosts the login screen. The constructor builds a LoginController and onCreate hands setup to it.
 * Both finish and onDestroy reach that same controller through getController() and call its
 * onDestroy.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

public class LoginActivity extends BaseActivity {

	final String logTag = LoginActivity.class.getName();
	
	ActivityController controller;
	
	Activity self;
	
    @Override
    public void finish() {
        super.finish();
        controller.getController().onDestroy();
    }

	
	public LoginActivity() {
		super();
        // Built in the constructor rather than in onCreate, so controller already exists when any
        // lifecycle callback uses it.
        controller = new LoginController(this);
        self = this;
	}
	
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnimation();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controller.onCreate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        controller.getController().onDestroy();
	}

}
