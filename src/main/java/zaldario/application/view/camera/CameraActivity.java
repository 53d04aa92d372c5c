/*
 * Hosts the camera screen: a CameraActivityState controller handles creation, the inner controller
 * is told on destroy, and key presses are intercepted.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

public class CameraActivity extends BaseActivity {
	
	 private final String tag = "CameraActivity";
	 
	 ActivityController controller = new CameraActivityState(this);

	   @Override
	    public void finish() {
	        super.finish();
	    } 
	   
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.controller.onCreate();
	    }


	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	this.controller.getController().onDestroy();
	    }
		
	 
		@Override
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
			    
		        // Only a first, non-repeated back press finishes the activity; repeats from a held
		        // back key are ignored.
		        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		        	finish();
		        	return true;
		        }
		        
		        // Returning true for every other key consumes it without calling super, so those
		        // keys never reach the default handling.
		        return true;
		}
	    
	    
	    Intent intent;
	    
	    Activity activity= this;

}
