package zaldario.application.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/** Reads picture files, given as plain paths or as file: URIs. */
public final class ImageFileUtils {
	/** The longest side a loaded picture keeps at most. */
	static final int MAX_SIDE = 1024;

	/** The picture, downsampled by powers of two until its longest side is at most 1024; null if unreadable. */
	public static Bitmap loadResizedBitmap(String pathOrUri) {
		String path = toPath(pathOrUri);
		Point size = getImageSize(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// For example, 4000x3000 gives 4, since 4000/2 is 2000 and 4000/4 is 1000; an unreadable
		// file stays at 1.
		while (Math.max(size.x, size.y) / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, options);
	}

	/** The picture's width and height, without decoding it; 0 by 0 if unreadable. */
	public static Point getImageSize(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(toPath(path), options);
		// outWidth and outHeight are -1 when decoding fails, hence the max with 0.
		return new Point(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
	}

	private static String toPath(String pathOrUri) {
		String path = pathOrUri == null ? "" : pathOrUri;
		if (path.startsWith("file:")) {
			path = path.substring(5);
			while (path.startsWith("//")) {
				path = path.substring(1);
			}
		}
		return path;
	}
}
