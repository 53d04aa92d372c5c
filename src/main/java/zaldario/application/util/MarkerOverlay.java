/*
 * Lays marker icons and text labels over an image in a RelativeLayout, from either a Product's
 * marks or a Venue's tags, and reports clicks on them to a MarkerListener. Construction measures
 * the container, builds the views in layoutMarkers and starts the repeating blink through
 * scheduleHide and HideTask. The helper listener classes share markerViews, visibility, locked,
 * listener and tagData. clearMarkers rebuilds from the same data, and toggleVisibility shows or
 * hides every icon and label together.
 */
package zaldario.application.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zaldario.application.ui.R;
import zaldario.com.data.NetTagInfo;
import zaldario.com.data.Venue;
import zaldario.com.product.Mark;
import zaldario.com.product.Product;

import java.util.ArrayList;

public final class MarkerOverlay {

	private final Context context;
	private final RelativeLayout container;
	/**
	 * Marker icons in placement order; entry k pairs with labelViews entry k, one pair per placed
	 * mark.
	 */
	final ArrayList markerViews = new ArrayList();
	private final ArrayList labelViews = new ArrayList();
	/**
	 * Container width and height as read once at construction, used as the target area for mark
	 * placement and label overflow.
	 */
	private final Point size;
	private final Product source;
	final Venue tagData;

	MarkerListener listener;
    int visibility;
	private Callback callback;
    private float density;
    boolean locked;

	private Runnable hideTask = new HideTask(this);

	AnimationSet blinkAnimation;

	/**
	 * Builds the set once per overlay and returns the cached one after that: three 200 ms scale
	 * steps, 1.0 to 0.7, 0.7 to 1.3 and 1.3 to 1.0, pivoting on the view centre.
	 */
	static AnimationSet getBlinkAnimation(MarkerOverlay overlay) {
		if (overlay.blinkAnimation == null) {
			overlay.blinkAnimation = new AnimationSet(true);
			float[] listScale = { 1.0F, 0.7F, 1.3F, 1.0F };
			for (int i = 1; i < listScale.length; i++) {
				ScaleAnimation scale = new ScaleAnimation(listScale[(i - 1)], listScale[i], listScale[(i - 1)], listScale[i], Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
				scale.setDuration(200L);
				overlay.blinkAnimation.addAnimation(scale);
			}
		}
		return overlay.blinkAnimation;
	}

	/**
	 * Posts HideTask on the container's queue two seconds from now; HideTask calls this again
	 * itself.
	 */
	final void scheduleHide() {
		container.postDelayed(hideTask, 2000L);
	}

	private void layoutMarkers() {
		float r = density;
		int markWidth = (int) (32F * r);
		int markHeight = markWidth;
		Point markSize = new Point(markWidth, markWidth);
		
		visibility = View.VISIBLE;
		
		Paint paint = new Paint();
		paint.setTextSize(12F);

		int total = 0;
		boolean isEdit = false;
		// A Product source takes priority and switches to edit mode; with neither source nor tag
		// data, total stays 0 and nothing is drawn.
		if (source == null) {
			if (tagData != null) {
				total = tagData.getTags().size();
			}
		} else {
			total = source.marks.size();
			isEdit = true;
		}

		for (int i = 0; i < total; i++) {
			RectF area = null;
            String label;
			if (isEdit) {
                Mark mark = (Mark) source.marks.get(i);
                Point bounds = ImageFileUtils.getImageSize(source.title);
				area = Mark.fitRectToImage(mark.bounds, bounds, size);
                mark.area = area;
                label = mark.label;
			} else {
                NetTagInfo data = (NetTagInfo) tagData.getTags().get(i);
				area = Mark.fitRectToImage(data.getPinPosition(), tagData.getImageSize(),
							size);
                label = data.getProductName();
			}

			// Marks that map to zero or negative width get no views, so the list index can differ
			// from i; the views go after the pairs already added.
			if (area.width() <= 0 ) continue;

			ImageView icon = new ImageView(context);
			icon.setImageResource(R.drawable.mark_point);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    markWidth, markHeight);
			// Margins centre the icon on the area: a centre x of 100 with a 64 px marker (32 dp at
			// density 2) gives a left margin of 68.
			params.leftMargin = ((int) area.centerX() - markSize.x / 2);
			params.topMargin = ((int) area.centerY() - markSize.y / 2);
			// Index 0 is taken; each added mark before this one holds a pair.
			container.addView(icon, labelViews.size() * 2 + 1, params);
			markerViews.add(icon);

			int space = 12;
           // Text is measured at 12 px with 12 px padding per side, then scaled by density: a 40
           // px label gives (40+24)*2 = 128 px at density 2.
           float   w = paint.measureText(label, 0, label.length())
					   + space * 2;
            float   labelWidth = w * r;
            // Labels start just inside the marker's right edge: centre 100, marker 64, density 2
            // gives 100+32-8 = 124.
            float left = area.centerX() + markSize.x / 2 - 4 * r;

			// Labels that would run past the right edge are placed left of the marker
			boolean outside = false;
			// Only markers in the right half flip: with width 300, centre 200 and label 128,
			// 224+128 > 300 and 200 > 150, so it flips; a left-half marker keeps its label on the
			// right.
			if ((left + labelWidth) > size.x) {
				if (area.centerX() > size.x / 2) {
					outside = true;
				}
			}

			RelativeLayout wrapper = new RelativeLayout(context);
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, markHeight);

			if (outside) {
				// In that example x = 200-32+8 = 176, giving rightMargin 124 and leftMargin 48, so
				// the label ends just inside the marker's left edge.
				int x = (int) (area.centerX() - markSize.x / 2 + 4 * r);
				p.rightMargin = size.x - x;
				p.leftMargin = ((int) (x - labelWidth));
			} else {
				p.leftMargin = ((int) left);
				// The large negative right margin gives the wrap-content wrapper room to extend
				// past the container's right side.
				p.rightMargin = -1000;
			}

			// 16 dp is half the marker height, so label and marker share a top edge.
			p.topMargin = (int) (area.centerY() - 16 * r);
			container.addView(wrapper, labelViews.size() * 2 + 2, p);
			labelViews.add(wrapper);
			
			MarqueeTextView textView = new MarqueeTextView(context);
			textView.setBackgroundResource(outside ? R.drawable.mark_box_r
					: R.drawable.mark_box);
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
			textView.setMarqueeRepeatLimit(1);
			textView.setText(label);
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(12F);

			wrapper.addView(textView, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Listeners keep the mark index i, which matches getTags() when nothing was skipped.
			icon.setOnClickListener(new MarkerClickListener(this, i));
			textView.setOnClickListener(new LabelClickListener(this, i));
		}
		
		container.setOnClickListener(new ContainerClickListener(this));
		
	}

	public final Point getSize() {
		return size;
	}
	
	/**
	 * Indexed by placed pair, which differs from the mark index once a mark has been skipped.
	 */
	public final View getLabel(int i) {
		return (View) labelViews.get(i);
	}

	public final void setListener(MarkerListener listener) {
		this.listener = listener;
	}

	/**
	 * No method here clears the flag, so container clicks stop toggling for the overlay's life.
	 */
	public final void lock() {
		locked = true;
	}

	/**
	 * Relies on both lists having equal length, then rebuilds every view from the same source or
	 * tag data.
	 */
	public final void clearMarkers() {
		int size = markerViews.size();
		for (int i = 0; i < size; i++) {
			ImageView markerView = (ImageView) markerViews.get(i);
			container.removeView(markerView);
			ViewGroup wrapper = (ViewGroup) labelViews.get(i);
			container.removeView(wrapper);
		}
		markerViews.clear();
		labelViews.clear();
		
		layoutMarkers();
	}
	
	/**
	 * Same removal as clearMarkers but with no rebuild, leaving the overlay empty until
	 * clearMarkers is called.
	 */
	public final void clearAllMarkers() {
		int size = markerViews.size();
		for (int i = 0; i < size; i++) {
			ImageView markerView = (ImageView) markerViews.get(i);
			container.removeView(markerView);
			ViewGroup wrapper = (ViewGroup) labelViews.get(i);
			container.removeView(wrapper);
		}
		
		container.clearFocus();
		markerViews.clear();
		labelViews.clear();
	}

	/**
	 * Flips the shared flag first, so HideTask stops blinking while hidden, then applies it to
	 * every icon and label wrapper.
	 */
	public final void toggleVisibility() {
		if (visibility == View.VISIBLE) {
			visibility = View.INVISIBLE;
		} else {
			visibility = View.VISIBLE;
		}

		int size = markerViews.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				ImageView icon = (ImageView) markerViews.get(i);
				icon.setVisibility(visibility);
				
				ViewGroup textView = (ViewGroup) labelViews.get(i);
				textView.setVisibility(visibility);
			}
		}
	}

    /**
     * Product-based constructor: tagData stays null, so clicks report the fixed fallback values.
     */
    public MarkerOverlay(Context context, Product source, RelativeLayout container, float density) {
        this.context = context;
        this.container = container;
        this.size = new Point(this.container.getWidth(), this.container.getHeight());
        this.source = source;
        this.tagData = null;
        this.density = density;
        this.locked = false;
        layoutMarkers();
        scheduleHide();
    }

    /**
     * Tag-based constructor; with a null Venue no marks are drawn.
     */
    public MarkerOverlay(Context context, Venue tagData, RelativeLayout container, float density) {
        this.context = context;
        this.container = container;
        this.size = new Point(this.container.getWidth(), this.container.getHeight());
        this.source = null;
        this.tagData = tagData;
        this.density = density;
        this.locked = false;
        layoutMarkers();
        scheduleHide();
    }
}
