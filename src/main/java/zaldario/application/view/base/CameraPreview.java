/*
 * Shows a live preview from the legacy android.hardware.Camera API on a surface and takes photos
 * from it. The surface callback opens the camera when the surface is created and releases it when
 * the surface is destroyed. switchCamera closes the camera and reopens it with the other facing.
 * takePicture hands the JPEG to a PictureSaver, and the capturing flag it shares with the callback
 * blocks a second capture until the surface reports a change.
 */
package zaldario.application.view.base;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import zaldario.application.ui.R;

public final class CameraPreview extends SurfaceView {

	private SurfaceHolder holder;

	Context context;

	Camera camera;

	boolean isFrontCamera = false;

	int cameraId;

	/**
	 * Returns the index of the first camera whose facing matches, or -1 when none does; openCamera
	 * treats -1 as a request for the default camera.
	 */
	protected static int findCameraId(int facing) {
		int n = Camera.getNumberOfCameras();
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < n; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return (-1);
	}

	/**
	 * cameraId holds a facing constant, not a camera index. Back is 0, so 0 switches to the front
	 * camera and any other value switches to the back one. isFrontCamera is set even when no
	 * camera is open.
	 */
	final public void switchCamera() {
		Boolean isFront;
		if (cameraId == 0) {
			isFront = false;
			isFrontCamera = true;
		} else {
			isFront = true;
			isFrontCamera = false;
		}
		if (camera != null) {
			int facing = isFront ? Camera.CameraInfo.CAMERA_FACING_BACK
					: Camera.CameraInfo.CAMERA_FACING_FRONT;
			int id = CameraPreview.findCameraId(facing);
			try {
				releaseCamera();
				openCamera(id);
				cameraId = facing;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * The preview is turned 90 degrees for portrait. On any failure the partly opened camera is
	 * released, camera is left null and a short message is shown.
	 */
	final public void openCamera(int id) {
		try {
			if (id < 0) {
				camera = Camera.open();
			} else {
				camera = Camera.open(id);
			}
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(this.holder);
			camera.startPreview();
		} catch (Exception e) {
			if (camera != null) {
				camera.release();
				camera = null;
			}
			e.printStackTrace();
			Toast.makeText(
					context,
					getResources().getString(
							R.string.app_camera_open_failure),
					Toast.LENGTH_SHORT).show();
		}
	}

	public final void setToggleState(Boolean on) {
		if (camera != null) {
			Camera.Parameters params = camera.getParameters();
			params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_ON
					: Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
		}
	}

	public CameraPreview(Context context, Boolean useFrontCamera) {
		super(context);
		this.context = context;
		holder = getHolder();
		holder.addCallback(new CameraSurfaceCallback(this, useFrontCamera));
	}

	private OnPhotoSavedListener listener;

	public final void setListener(OnPhotoSavedListener listener) {
		this.listener = listener;
	}

	boolean capturing;

	public final void takePicture(OnPhotoSavedListener listener) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			Toast.makeText(
					context,
					this.getResources().getString(R.string.insert_sd_before_capture),
					Toast.LENGTH_LONG).show();
			return;
		}
		if (camera == null) {
			Toast.makeText(
					context,
					this.getResources()
							.getString(R.string.insert_camera_permission_no),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The flag is set here and cleared only in surfaceChanged, so calls made while a capture
		// is pending are ignored.
		if (!capturing) {
			capturing = true;
			camera.takePicture(null, null, new PictureSaver(this, listener));
		}
	}

	private final String tag = "CameraSurfaceView";
}
