package zaldario.application.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Loads and shapes pictures for image views. */
public final class ImageUtils {
	/**
	 * Shows the picture file in the view as a plain BitmapDrawable, scaled to fit the view's size (or
	 * the screen's width when the view has no size yet) and drawn unscaled, centred.
	 */
	public static void loadImage(Context context, ImageView view, String filePath) {
		Bitmap bitmap = ImageFileUtils.loadResizedBitmap(filePath);
		if (bitmap == null) {
			return;
		}
		int width = view.getWidth() > 0 ? view.getWidth() : Math.max(1, ScreenMetrics.getScreenWidth());
		int height = view.getHeight() > 0 ? view.getHeight() : Integer.MAX_VALUE;
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		if (scale != 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		}
		view.setScaleType(ImageView.ScaleType.CENTER);
		view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}

	/** The picture cut to a circle on its shorter side, for avatars. */
	public static Bitmap toRoundedCorners(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return round;
	}

	/** The picture with both sides divided by scale; a scale of 1 or less leaves it as it is. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int scale) {
		if (scale <= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale), Math.max(1, bitmap.getHeight() / scale), true);
	}
}
