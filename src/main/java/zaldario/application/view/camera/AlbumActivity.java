/*
 * Hosts the album screen, handing creation to an AlbumActivityState controller and forwarding
 * teardown to the inner controller that it exposes.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

public class AlbumActivity extends BaseActivity {
	
	/**
	 * Built by field initialization during construction, before onCreate, so it receives the
	 * activity before any window or content view exists.
	 */
	ActivityController controller = new AlbumActivityState(this);

   @Override
    public void finish() {
        super.finish();
        this.controller.getController().onDestroy();
        
    } 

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
    
    Activity activity= this;

}
