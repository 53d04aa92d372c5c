/*
 * Ties the preview's camera to the lifetime of its surface. Creation opens the camera with the
 * requested facing, and each change picks a picture size and restarts the preview with new
 * parameters. Destruction releases the camera. It writes the preview's cameraId, isFrontCamera and
 * capturing fields directly.
 */
package zaldario.application.view.base;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import zaldario.com.util.Logger;

import java.util.List;

final class CameraSurfaceCallback implements SurfaceHolder.Callback {

	private final Boolean useFrontCamera;

	final CameraPreview preview;

	CameraSurfaceCallback(CameraPreview preview, Boolean useFrontCamera) {
		this.preview = preview;
		this.useFrontCamera = useFrontCamera;
	}

	@Override
	final public void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		Logger.debug(tag, "surfaceChanged");
		Logger.debug(tag, "surfaceChanged");
		if (preview.camera != null) {
			Camera.Parameters params = preview.camera.getParameters();
			List<Camera.Size> psizes = params.getSupportedPictureSizes();
			int len = psizes.size();
			for (int i = 0; i < len; i++) {
				Logger.debug(tag, "pszize:" + psizes.get(i).height);
				Logger.debug(tag, "pszize:" + psizes.get(i).width);
			}
			// Sort order is judged only from the widths of the first and last entries. Example,
			// with the descending list 2592x1944, 1600x1200, 1280x960: the first two exceed
			// 1,300,000 pixels, so 1280x960 (1,228,800) is kept. If no size qualifies, the loop
			// ends on the last entry it visits, which is the smallest one in a sorted list.
			Camera.Size size = psizes.get(0);
			Camera.Size size_last = psizes.get(len - 1);
			// Take the largest size below 1.3 MP, whichever end of the list the largest is at.
			if (size.width > size_last.width) {
				for (int i = 0; i < len; i++) {
					size = psizes.get(i);
					int pixel = size.width * size.height;
					if (pixel < 1300000) {
						break;
					}
				}
			} else {
				for (int i = len - 1; i >= 0; i--) {
					size = psizes.get(i);
					if (size.width * size.height < 1300000) {
						break;
					}
				}
			}
			// Focus mode (where the camera has it), picture size and rotation are set only for the
			// back camera.
			if (!preview.isFrontCamera) {
				Logger.debug(tag, "size.width:" + size.width);
				Logger.debug(tag, "size.height:" + size.height);
				if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
				params.setPictureSize(size.width, size.height);
				params.setRotation(90);
			}
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			// The parameters are applied while the preview is stopped, and then it restarts.
			// Clearing capturing afterwards lets takePicture run again.
			preview.camera.stopPreview();
			preview.camera.setParameters(params);
			preview.camera.startPreview();
			preview.capturing = false;
		}
	}

	@Override
	final public void surfaceCreated(SurfaceHolder holder) {
		Logger.debug(tag, "surfaceCreated");
		if (useFrontCamera) {
			// cameraId takes the facing constant, which findCameraId then turns into an index.
			preview.cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
			preview.isFrontCamera = true;
		} else {
			preview.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
			preview.isFrontCamera = false;
		}
		int id = CameraPreview
				.findCameraId(preview.cameraId);
		preview.openCamera(id);
	}

	@Override
	final public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.debug(tag, "surfaceDestroyed");
		preview.releaseCamera();
	}

	private final String tag = "CameraSurfaceView";
}
