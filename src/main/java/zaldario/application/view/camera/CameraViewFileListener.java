/*
 * Reacts to a saved photo by logging its path, releasing the camera if a preview view exists, and
 * then posting message 71 with the saved file path to the camera view.
 */
package zaldario.application.view.camera;

import zaldario.application.view.base.OnPhotoSavedListener;
import zaldario.com.util.Logger;

final class CameraViewFileListener implements OnPhotoSavedListener
{

	final CameraView cameraView;

	CameraViewFileListener(CameraView cameraView)
	{
		this.cameraView = cameraView;
	}

	@Override
	public final void onPhotoSaved(String fileString)
	{
		Logger.log("CameraView", "fileString:" + fileString);
		if (cameraView.previewView != null)
			cameraView.previewView.releaseCamera();
		CameraView.postMessage(cameraView, (byte)71, fileString);
	}
}
