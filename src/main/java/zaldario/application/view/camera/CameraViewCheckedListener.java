/*
 * Forwards a compound button's checked state to the camera preview as a boxed Boolean, and does
 * nothing while no preview view exists.
 */
package zaldario.application.view.camera;

import android.widget.CompoundButton;

final class CameraViewCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	final CameraView cameraView;
	CameraViewCheckedListener(CameraView cameraView)
	{
		this.cameraView = cameraView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		if (cameraView.previewView != null)
			cameraView.previewView.setToggleState(Boolean.valueOf(isChecked));
	}
}
