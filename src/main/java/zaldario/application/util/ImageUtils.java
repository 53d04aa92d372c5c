package zaldario.application.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/** Loads and shapes pictures for image views. */
public final class ImageUtils {
	/**
	 * Shows the picture file in the view as a plain BitmapDrawable, scaled to fit inside the area
	 * that shows it and drawn unscaled, centred. The area is the view, or, where the view wraps its
	 * content, the nearest parent that does not; until that area has a size, the picture waits for
	 * the next layout, after which the area is laid out again with it.
	 */
	public static void loadImage(Context context, ImageView view, String filePath) {
		// CENTER draws the bitmap unscaled, so the scaling below decides its shown size.
		view.setScaleType(ImageView.ScaleType.CENTER);
		fitImage(context, view, filePath);
	}

	private static void fitImage(final Context context, final ImageView view, final String filePath) {
		View area = view;
		// Walks up while the view wraps its content on either side, since a wrapping view has no
		// size of its own before it has a picture.
		while (area.getParent() instanceof View && (area.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
				|| area.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
			area = (View) area.getParent();
		}
		// The area has no size yet: try again after the next layout.
		if (area.getWidth() == 0 || area.getHeight() == 0) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				public void onGlobalLayout() {
					// Removed first, so the listener runs only once.
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					fitImage(context, view, filePath);
				}
			});
			return;
		}
		Bitmap bitmap = ImageFileUtils.loadResizedBitmap(filePath);
		if (bitmap == null) {
			return;
		}
		// Fits the picture inside the area on both sides: 1024x768 into 540x900 gives about 0.53,
		// so 540x405. Small pictures get a scale above 1 and are enlarged.
		float scale = Math.min((float) area.getWidth() / bitmap.getWidth(), (float) area.getHeight() / bitmap.getHeight());
		if (scale != 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		}
		view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
		// Measures and lays the area out again at its current size, so the new picture is placed
		// without waiting for another pass.
		area.measure(View.MeasureSpec.makeMeasureSpec(area.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(area.getHeight(), View.MeasureSpec.EXACTLY));
		area.layout(area.getLeft(), area.getTop(), area.getRight(), area.getBottom());
	}

	/** The picture cut to a circle on its shorter side, for avatars. */
	public static Bitmap toRoundedCorners(Bitmap bitmap) {
		// The shader starts at the picture's top-left, so a non-square picture gives its top-left
		// square, not the centre.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return round;
	}

	/** The picture with both sides divided by scale; a scale of 1 or less leaves it as it is. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int scale) {
		// Also returns the same object, not a copy.
		if (scale <= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale), Math.max(1, bitmap.getHeight() / scale), true);
	}
}
