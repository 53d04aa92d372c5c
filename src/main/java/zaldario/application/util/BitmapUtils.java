package zaldario.application.util;

import android.graphics.Bitmap;

/** Fits feed photos to the screen. */
public final class BitmapUtils {
	/**
	 * Scales the bitmap to the screen's width, keeping its aspect ratio but cropping it to at most
	 * a square, centred. A null bitmap gives null.
	 */
	public static Bitmap cropAndScale(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		// Only the height is cropped, to at most the width; wide pictures keep their full width.
		int height = Math.min(bitmap.getHeight(), width);
		// Centred crop: an 800x1200 picture keeps rows 200 to 999.
		Bitmap cropped = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - height) / 2, width, height);
		// Falls back to 1 when ScreenMetrics.init has not run.
		int targetWidth = Math.max(1, ScreenMetrics.getScreenWidth());
		// For example, an 800x800 crop on a 1080-wide screen becomes 1080x1080.
		int targetHeight = Math.max(1, height * targetWidth / width);
		return Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true);
	}
}
