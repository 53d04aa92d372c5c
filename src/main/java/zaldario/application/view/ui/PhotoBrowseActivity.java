package zaldario.application.view.ui;

import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

/**
 * Picks a photo from the device's pictures and checks with the backend whether it is known;
 * "which" tells the share flow ("from_point") from the ask flow ("from_camera").
 */
public class PhotoBrowseActivity extends BaseActivity {
	final String tag = PhotoBrowseActivity.class.getName();
	String which = "";
	/**
	 * Built at construction, before onCreate reads the extra and calls it.
	 */
	ActivityController controller = new PhotoBrowseActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra leaves the initial value, so which is never null.
		if (getIntent().getStringExtra("which") != null) {
			which = getIntent().getStringExtra("which");
		}
		controller.onCreate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		controller.getController().onDestroy();
	}
}
