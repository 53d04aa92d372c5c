package zaldario.application.view.ui;

import android.content.Intent;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.view.camera.CameraActivity;

/**
 * Take-picture opens the camera; choosing from pictures opens PhotoBrowseActivity marked
 * "from_point".
 */
final class PointTakePictureClickListener
  implements View.OnClickListener
{
  final PointTakePictureActivity activity;
  
  PointTakePictureClickListener(PointTakePictureActivity pointTakePictureActivity)
  {
    this.activity = pointTakePictureActivity;
  }
   @Override
   public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.LL_take_picture: 
      Intent localIntent1 = new Intent(this.activity, CameraActivity.class);
      this.activity.startWithAnimation(localIntent1);
      break;
    case R.id.LL_choosefrompicture: 
      Intent localIntent2 = new Intent(this.activity, PhotoBrowseActivity.class);
      // This extra makes PhotoBrowseActivityHandler route edits to ImageTagActivity.
      localIntent2.putExtra("which", "from_point");
      this.activity.startWithAnimation(localIntent2);
    }
  }
}

// class zaldario.application.view.ui.PointTakePictureClickListener
