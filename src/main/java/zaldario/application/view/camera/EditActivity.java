/*
 * Hosts the edit screen, delegating creation to an EditActivityPresenter and forwarding teardown
 * to the inner controller it returns.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

public class EditActivity extends BaseActivity {
	
	ActivityController controller = new EditActivityPresenter(this);

	   @Override
	    public void finish() {
	        super.finish();
	        // onDestroy below makes the same call, so the inner controller's onDestroy can run
	        // both here and when the system destroys the activity.
	        this.controller.getController().onDestroy();
	    } 
	
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	this.controller.onCreate();	
	        
	    }

	    Activity activity = this;
	    
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	this.controller.getController().onDestroy();
	    }
}
