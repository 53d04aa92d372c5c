/*
 * A labelled rectangle on a picture with a visibility flag, plus style fields such as icon, colour
 * and link that the JSON form leaves out. create copies the bounds into a new instance. toJson
 * writes label, visible and the four bound edges, and fromJson reads the same keys back through
 * create. fitRectToImage scales and shifts a rectangle for an image fitted inside a view.
 */
package zaldario.com.product;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import zaldario.com.util.Logger;
import zaldario.com.util.MarkKeys;

import org.json.JSONObject;

public final class Mark {
	
	public String label;
	public String description;
	
	
	public String icon;
	
	public String shape;
	
	public String link;
	
	public String font;
	
	public String color;
	
	public boolean visible;	
	

	public RectF bounds;
	public RectF area;
	
	public static Mark instance = null;

	private final String TAG = "Mark";

	public static Mark getInstance() {
		if (instance == null) {
			instance = new Mark();
		}
		return instance;
	}

    public static Mark create(RectF bounds, String label, boolean visible) {
        Mark m = new Mark();
        // Copies bounds so later edits to the caller's rectangle do not move the mark.
        m.bounds = new RectF(bounds);
        m.label = label;
        m.area = new RectF();
        m.visible = visible;
        return m;
    }

	/**
	 * Returns null, after printing the stack trace, if building the JSON throws.
	 */
	public JSONObject toJson() {
		JSONObject json = null;
		try {

			json = new JSONObject();
			json.put(MarkKeys.LABEL, label);
			json.put(MarkKeys.VISIBLE, visible);

			JSONObject obj = new JSONObject();
			obj.put(MarkKeys.LEFT, bounds.left);
			obj.put(MarkKeys.TOP, bounds.top);
			obj.put(MarkKeys.RIGHT, bounds.right);
			obj.put(MarkKeys.BOTTOM, bounds.bottom);
			json.put(MarkKeys.BOUNDS, obj);

		} catch (Exception jsonException) {
            jsonException.printStackTrace();
			json = null;
		}
		return json;
	}

    /**
     * Returns null if any key is missing or has the wrong type.
     */
    public static Mark fromJson(JSONObject json) {
        Mark m = null;
        try {

            JSONObject boundsJson = json.getJSONObject(MarkKeys.BOUNDS);
            RectF rect = new RectF();
            rect.left = (float) boundsJson.getDouble(MarkKeys.LEFT);
            rect.top = (float) boundsJson.getDouble(MarkKeys.TOP);
            rect.right = (float) boundsJson.getDouble(MarkKeys.RIGHT);
            rect.bottom = (float) boundsJson.getDouble(MarkKeys.BOTTOM);

            boolean visible = json.getBoolean(MarkKeys.VISIBLE);
            String label = json.getString(MarkKeys.LABEL);

            m = Mark.create(rect, label, visible);


        } catch (Exception e) {
            e.printStackTrace();
            m = null;
        }
        return m;
    }

    /**
     * Scales by the larger of the image-to-view ratios, then centres along the other axis.
     * Example: a 200x100 image in a 100x100 view gives xScale 2, yScale 1 and scale 2, and the
     * else branch sets the y offset to (100/2 - 100)/2 = -25. A viewRect of (0.5, 0.5, 1, 1)
     * becomes (50, 25, 100, 50), and the offset then moves it to (50, 50, 100, 75).
     */
    public static RectF fitRectToImage(RectF viewRect, Point imageSize, Point viewSize) {

        Logger.debug("Mark", "viewRect");


        PointF usedViewSize = new PointF(imageSize);

        PointF viewOffset = new PointF();

        float xScale = usedViewSize.x / viewSize.x;

        float yScale = usedViewSize.y / viewSize.y;

        float scale = Math.max(xScale, yScale);

        Logger.debug("Mark", "xScale:" + xScale);
        Logger.debug("Mark", "yScale:" + yScale);

        // The 0.001 margin keeps float rounding from picking the x branch when both ratios are
        // equal. In that case y is offset, by zero when the aspect ratios match.
        if (xScale < (scale - 0.001)) {
            viewOffset.x = (imageSize.x / scale - viewSize.x) / 2;

        } else {
            viewOffset.y = (imageSize.y / scale - viewSize.y) / 2;

        }

        RectF r = new RectF(viewRect);

        r.left = r.left * usedViewSize.x / scale;
        r.top = r.top * usedViewSize.y / scale;
        r.right = r.right * usedViewSize.x / scale;
        r.bottom = r.bottom * usedViewSize.y / scale;

        Logger.debug("Mark", "imageSize.x:" + usedViewSize.x);
        Logger.debug("Mark", "imageSize.y:" + usedViewSize.y);

        Logger.debug("Mark", "rect.left:" + r.left);
        Logger.debug("Mark", "rect.top:" + r.top);
        Logger.debug("Mark", "rect.right:" + r.right);
        Logger.debug("Mark", "rect.bottom:" + r.bottom);

        r.offset(-viewOffset.x, -viewOffset.y);

        Logger.debug("Mark", "-padding.x, -padding.y");

        Logger.debug("Mark", "-padding.x" + -viewOffset.x);

        Logger.debug("Mark", "-padding.y" + -viewOffset.y);

        Logger.debug("Mark", "rect.left:" + r.left);
        Logger.debug("Mark", "rect.top:" + r.top);
        Logger.debug("Mark", "rect.right:" + r.right);
        Logger.debug("Mark", "rect.bottom:" + r.bottom);


        return r;
    }







}
