/*
 * ImageView that draws its drawable clipped to an oval and then strokes a circular border over the
 * edge. Border width and colour come from styled attributes in the three-argument constructor. The
 * one-argument constructor keeps the field defaults instead. onDraw builds the DST_IN paint and a
 * mask bitmap on first use and keeps both for later draws.
 */
package zaldario.application.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import zaldario.application.ui.R;

public class CircleImageView extends ImageView {

	private Paint maskPaint;
	private Bitmap maskBitmap;
	/**
	 * DST_IN keeps the drawable's pixels only where the mask is opaque, which cuts them to the
	 * oval.
	 */
	private static final Xfermode maskMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	/**
	 * Defaults apply only through the one-argument constructor; the other constructors read both
	 * values from attributes.
	 */
	private int borderWidth = 10;
	private int borderColor = Color.parseColor("#f2f2f2");
	private boolean skipMask = false;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		TypedArray attributes = context
				.obtainStyledAttributes(attrs, R.styleable.circleImageView);
		// Index 1 of the styleable array is the border colour and index 0 the border width, so
		// they must match the order in R.styleable.circleImageView.
		this.borderColor = attributes.getColor(1, this.borderColor);
		// Fallback is 2 dp rounded to pixels: density 3.0 gives 0.5 + 6.0 = 6.5, stored as 6.
		this.borderWidth = attributes.getDimensionPixelOffset(0,
				(int) (0.5F + 2.0F * context.getResources().getDisplayMetrics().density));
		attributes.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {// 重写onDraw方法
		if (this.skipMask) {
			super.onDraw(canvas);
		} else {
		    //获得需要绘制的bitmap
			Drawable drawable = getDrawable();
			// With no drawable, or a nine-patch drawable, nothing is drawn.
			if ((drawable != null)
					&& (!(drawable instanceof NinePatchDrawable))) {
				if (this.maskPaint == null) {
				    //构建Paint实例,准备出蒙版效果的bitmap
					Paint paint = new Paint();
					paint.setFilterBitmap(false);
					paint.setAntiAlias(true);
					//使用DST_IN模式的xfermode
					paint.setXfermode(maskMode);
					this.maskPaint = paint;
				}
			
				int width = getWidth();
				int height = getHeight();
				//生成新的透明图层用于显示
				int saved = canvas.saveLayer(0.0F, 0.0F, width, height, null, Canvas.ALL_SAVE_FLAG);
				drawable.setBounds(0, 0, width, height);
				//先绘制一遍bitmap,这里必须绘制完整
				drawable.draw(canvas);
				// The mask is built at the view size seen on the first draw and rebuilt only when
				// null or recycled.
				if ((this.maskBitmap == null) || (this.maskBitmap.isRecycled())) {
				    //构建mask的圆形,准备作为切边的焦点
					Bitmap mask = Bitmap.createBitmap(width, height,
							Bitmap.Config.ARGB_8888);
					Canvas maskCanvas = new Canvas(mask);
					Paint mCirclePaint = new Paint();
					// Oval inset is borderWidth minus 3 on each side: borderWidth 6 on a 100 by
					// 100 view spans 3 to 97.
					maskCanvas.drawOval(
							new RectF(-3F + this.borderWidth, -3F
									+ this.borderWidth, (3F + width)
									- this.borderWidth, (3F + height)
									- this.borderWidth), mCirclePaint);
					this.maskBitmap = mask;
				}
				//绘制出用于切边部分
				canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.maskPaint);
				// Restoring merges the masked layer back before the border is drawn, so the mask
				// does not clip the border.
				canvas.restoreToCount(saved);
				if (this.borderWidth != 0) {
				    //生成一个画笔,给切边处生成一层边框
					Paint borderPaint = new Paint();
					borderPaint.setStyle(Paint.Style.STROKE);
					borderPaint.setAntiAlias(true);
					borderPaint.setColor(borderColor);
					borderPaint.setStrokeWidth(this.borderWidth);
					// Radius uses width only; for 100 wide with border 6 it is 47, and the 6 px
					// stroke covers 44 to 50.
					canvas.drawCircle(width >> 1, height >> 1, (width - this.borderWidth) >> 1,
							borderPaint);
				}
			}
		}
	}
}
