/*
 * Routes the two picture choices of the point screen. Take-picture opens CameraActivity.
 * Choose-from-picture opens PhotoBrowseActivity with the extra "which" set to "from_point", the
 * value PhotoBrowseActivityHandler checks to send edits to ImageTagActivity.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.view.camera.CameraActivity;

final class PointTakePictureClickListener
  implements View.OnClickListener
{
  final PointTakePictureActivity activity;
  
  PointTakePictureClickListener(PointTakePictureActivity pointTakePictureActivity)
  {
    this.activity = pointTakePictureActivity;
  }
   @Override
   public final void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.LL_take_picture: 
      Intent camera = new Intent(this.activity, CameraActivity.class);
      this.activity.startWithAnimation(camera);
      break;
    case R.id.LL_choosefrompicture: 
      Intent browse = new Intent(this.activity, PhotoBrowseActivity.class);
      browse.putExtra("which", "from_point");
      this.activity.startWithAnimation(browse);
    }
  }
}
