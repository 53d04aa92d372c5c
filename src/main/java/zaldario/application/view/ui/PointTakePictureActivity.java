package zaldario.application.view.ui;

import android.os.Bundle;

import zaldario.application.ui.R;
import zaldario.application.view.base.BaseActivity;

/**
 * The take-a-picture tab: take a picture with the camera, or choose one from the pictures.
 */
public class PointTakePictureActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, or findViewById returns null.
		setContentView(R.layout.activity_point_take_picture);
		// One listener serves both rows.
		PointTakePictureClickListener listener = new PointTakePictureClickListener(this);
		findViewById(R.id.LL_take_picture).setOnClickListener(listener);
		findViewById(R.id.LL_choosefrompicture).setOnClickListener(listener);
	}
}
