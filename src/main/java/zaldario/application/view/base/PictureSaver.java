/*
 * Receives the JPEG bytes from a capture and decodes them to a bitmap. It writes the bitmap as a
 * full-quality JPEG, named by the current time in milliseconds, under a zaldario folder on
 * external storage. It then asks the media scanner to index the file, stores the listener on the
 * preview and passes the saved path to it. Any exception is printed, and the listener is not
 * called.
 */
package zaldario.application.view.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;

import zaldario.com.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class PictureSaver implements Camera.PictureCallback {

	final CameraPreview preview;

	PictureSaver(CameraPreview preview, OnPhotoSavedListener listener) {
		this.preview = preview;
		this.listener = listener;
	};

	@Override
	final public void onPictureTaken(byte[] data, Camera camera) {
		Logger.debug(tag, "onPictureTaken");
		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(data);
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			// The identity Matrix gives a copy with the same orientation; the copy is used only
			// for the size logs, and the decoded bitmap is the one written.
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap
					.getWidth(), bitmap.getHeight(), new Matrix(), true);
			Logger.debug(tag, "rotatedBitmap.width:"
					+ rotatedBitmap.getWidth());
			Logger.debug(tag, "rotatedBitmap.height:"
					+ rotatedBitmap.getHeight());
			File path = new File(Environment.getExternalStorageDirectory()
					+ "/zaldario/");
			// mkdir creates only the last folder and its result is not checked; a failure shows up
			// when the stream is opened.
			if (!path.exists()) {
				path.mkdir();
			}
			File photo = new File(path, System.currentTimeMillis() + ".jpg");
			if (bitmap != null) {
				try (FileOutputStream out = new FileOutputStream(photo)) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
			// A file that could not be written is neither scanned nor handed on.
			preview.context.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + photo.toString())));
			preview.setListener(listener);
			listener.onPhotoSaved(photo.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final OnPhotoSavedListener listener;

	private final String tag = "CameraSurfaceView";
}
