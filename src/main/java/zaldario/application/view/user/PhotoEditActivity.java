/*
 * Hosts the photo edit screen with a PhotoEditPresenter as controller. onCreate hands setup to it,
 * and both finish and onDestroy reach its onDestroy through getController().
 */
package zaldario.application.view.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

public class PhotoEditActivity extends BaseActivity {
	
	ActivityController controller;

	Activity self;

	Intent intent;

    @Override
    public void finish() {
        super.finish();
        controller.getController().onDestroy();
    }

	public PhotoEditActivity() {
		super();
        controller = new PhotoEditPresenter(this);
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

}
