/*
 * Routes clicks on the camera screen's buttons by view id. Capture takes a picture into the
 * control panel, shift switches the camera, and close and album post messages to the camera view.
 * Any other id is ignored.
 */
package zaldario.application.view.camera;

import android.view.View;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;

final class CameraViewClickListener implements android.view.View.OnClickListener
{
	final CameraView cameraView;
	CameraViewClickListener(CameraView cameraView)
	{
		this.cameraView = cameraView;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
	    case R.id.captureBtn:
			Logger.log("CameraView", "captureBtn");
			cameraView.previewView.takePicture(cameraView.controlPanel);
			return;
			
	    case R.id.closeBtn:
			// Close releases the camera first, when a preview exists, and then posts message 56
			// with no payload.
			if (cameraView.previewView != null)
				cameraView.previewView.releaseCamera();
			CameraView.postMessage(cameraView, (byte)56, null);
			return;
			
	    case R.id.shiftBtn:
			cameraView.previewView.switchCamera();
			return;
			
	    case R.id.albumBtn:
	    	CameraView.postMessage(cameraView, (byte)66, null);
			return;
		}
		
	}
}
