/*
 * Abstract ImageView that draws its drawable into an offscreen layer and cuts it with a mask
 * bitmap from createMaskBitmap using DST_IN. The mask and paint are created on first draw and
 * reused. Any exception while drawing is caught, and the canvas is unwound to its earlier save
 * count.
 */
package zaldario.application.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {

	private static final Xfermode maskMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Bitmap maskBitmap;
	private Paint maskPaint;

	public MaskedImage(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable != null) {
			// Recorded before any save so the catch block can drop a layer left open by a failure.
			final int before = canvas.getSaveCount();
			try {
				if (maskPaint == null) {
					maskPaint = new Paint();
					maskPaint.setFilterBitmap(false);
					maskPaint.setXfermode(maskMode);
				}

				final int saved = canvas.saveLayer(0, 0, getWidth(),
						getHeight(), null, Canvas.MATRIX_SAVE_FLAG
								| Canvas.CLIP_SAVE_FLAG
								| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
								| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
								| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				drawable.setBounds(0, 0, getWidth(), getHeight());
				drawable.draw(canvas);
				if (maskBitmap == null || maskBitmap.isRecycled()) {
					maskBitmap = createMaskBitmap();
				}
				// DST_IN keeps the drawable only where the mask has alpha.
				canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
				canvas.restoreToCount(saved);
			} catch (Exception ex) {
				System.out.println("localStringBuilder==" + "Attempting to draw with recycled bitmap. View ID = ");
				canvas.restoreToCount(before);
				
			}
		}
	}

	/**
	 * Called from onDraw only while the cached mask is null or recycled; the result is drawn at
	 * 0,0 over the view bounds.
	 */
	public abstract Bitmap createMaskBitmap();

}
