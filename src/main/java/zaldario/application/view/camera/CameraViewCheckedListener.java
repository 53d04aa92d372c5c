package zaldario.application.view.camera;

import android.widget.CompoundButton;

/**
 * Forwards the toggle state to the preview; it is ignored while no preview exists.
 */
final class CameraViewCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	final CameraView cameraView;
	CameraViewCheckedListener(CameraView cameraview)
	{
		cameraView = cameraview;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		if (cameraView.previewView != null)
			cameraView.previewView.setToggleState(Boolean.valueOf(flag));
	}
}
