/*
 * Hosts the profile screen with a ProfileActivityPresenter as controller and routes create and
 * destroy to it. On every resume it asks ProfileView to refresh.
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

public class ProfileActivity extends BaseActivity {

	ActivityController controller;
	
	Activity self;
	
    @Override
    public void finish() {
        super.finish();
        controller.getController().onDestroy();
    }

	
	public ProfileActivity() {
		super();
        controller = new ProfileActivityPresenter(this);
        self = this;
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


    @Override
    protected void onResume() {
        super.onResume();
        // A static call that reaches whichever ProfileView last ran initViews, through the shared
        // refresh handler. It does nothing if none has.
        ProfileView.refresh();
    }

}
