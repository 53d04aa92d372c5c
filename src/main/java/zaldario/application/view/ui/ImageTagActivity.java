/*
 * Image tag screen activity: onCreate reads the ImageInfo passed under the browseImageItemModel
 * extra, then hands creation to ImageTagActivityController, which can read it back through
 * getImageItem. When the activity started for request code 0 returns RESULT_OK, this screen
 * finishes too.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;
import zaldario.com.util.Logger;
import zaldario.com.product.ImageInfo;

/**
 * 图集查看界面
 */
public class ImageTagActivity extends BaseActivity {
	
	final String tag = ImageTagActivity.class.getName();
    private final int initialState = 0;
    ImageInfo imageItem = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(tag, "onCreate:");
		
		// imageItem stays null when the extra is missing; getImageItem then returns null.
		if (this.getIntent() != null) { 
			imageItem = (ImageInfo)this.getIntent().getSerializableExtra("browseImageItemModel");
			Logger.debug(tag, "browseImageItemModel:"+imageItem);
		}
		// Runs after imageItem is read, so the controller already sees it during creation.
		presenter.onCreate();
	}
	
	public final ImageInfo getImageItem() {
		return imageItem;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);

		// Any other request code, or a result other than RESULT_OK, leaves the screen open.
		if ( requestCode == 0 ) {
		  if ( resultCode == RESULT_OK ) {
			finish();
		  }
		} 
	
	}
	
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.getController().onDestroy();
    }
	ActivityController presenter=new ImageTagActivityController(this);
    Activity self=this;
}
