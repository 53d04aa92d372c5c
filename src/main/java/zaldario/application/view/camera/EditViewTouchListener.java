/*
 * Lets the user move or resize the crop rectangle over the photo, but only while the edit panel is
 * visible and the photo has a drawable. A press picks a drag mode, and each move sizes the masks,
 * crop view and four corner thumbs to the rectangle from EditView.computeDragRect. A release hides
 * the panel and stores the final crop in view form and in normalized form.
 */
package zaldario.application.view.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class EditViewTouchListener implements android.view.View.OnTouchListener
{

	final EditView editView;
	EditViewTouchListener(EditView editView)
	{
		this.editView = editView;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean result = false;
		if(editView.editLayout.getVisibility() == View.VISIBLE)
		{
			Drawable drawable = editView.photoView.getDrawable();
			if (drawable != null)
			{
				int action = event.getAction() & MotionEvent.ACTION_MASK;
				int x = (int)event.getX();
				int y = (int)event.getY();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					// Hit-test the four corner handles first, then the crop area itself
					editView.dragPoint = new Point(x, y);
					editView.cropRect = editView.getCropViewBounds();
					Rect handle = new Rect();
					// An empty Rect inset by -thumbSize spans -thumbSize to +thumbSize. offsetTo
					// then centers that square on the crop's top-left corner.
					handle.inset((0 - editView.thumbSize), (0 - editView.thumbSize));
					Rect topLeft = new Rect(handle);
					topLeft.offsetTo(editView.cropRect.left - editView.thumbSize, editView.cropRect.top - editView.thumbSize);
					Rect topRight= new Rect(topLeft);
					topRight.offset(editView.cropRect.width(), 0);
					Rect bottomLeft = new Rect(topLeft);
					bottomLeft.offset(0, editView.cropRect.height());
					Rect bottomRight = new Rect(topLeft);
					// For example, thumbSize 20 and a crop of (100,100,300,250) give handles
					// (80,80,120,120), (280,80,320,120), (80,230,120,270) and (280,230,320,270).
					bottomRight.offset(editView.cropRect.width(), editView.cropRect.height());
					Rect frame = new Rect(editView.cropRect.left, editView.cropRect.top, editView.cropRect.left + editView.cropRect.width(), editView.cropRect.top + editView.cropRect.height());
					// Corners are tested before the frame, so a press near a corner but inside the
					// frame takes that corner's mode. Modes are 1 to 4 for the corners, 5 for the
					// frame and 0 for a miss.
					if(topLeft.contains(editView.dragPoint.x, editView.dragPoint.y))
					{
						 editView.dragMode=1;
					}else					
					if(topRight.contains(editView.dragPoint.x, editView.dragPoint.y))
					{
						 editView.dragMode=2;
					}else
					if(bottomLeft.contains(editView.dragPoint.x, editView.dragPoint.y))
					{
						 editView.dragMode=3;
					}else
					if(bottomRight.contains(editView.dragPoint.x, editView.dragPoint.y))
					{
						 editView.dragMode=4;
					}else
					if(frame.contains(editView.dragPoint.x, editView.dragPoint.y))
					{
						 editView.dragMode=5;
					}else
					{
						editView.dragMode=0;
					}
					
					
					break;
					
				case MotionEvent.ACTION_UP:
					EditView.hidePanel(editView);
					// The crop bounds are recomputed on every release, even when the press missed
					// the crop.
					editView.cropViewRect = editView.getCropViewBounds();
					editView.normalizedCrop = editView.computeCropRatio();
					break;
					
				case MotionEvent.ACTION_MOVE:
					if (editView.dragMode != 0)
					{
						// The offset is measured from the press point, not from the previous move,
						// so computeDragRect always gets the total drag.
						int dx = x - editView.dragPoint.x;
						int dy = y - editView.dragPoint.y;
						Point point = new Point(dx, dy);
						Rect rectMoveTo = EditView.computeDragRect(editView, point);
						LinearLayout.LayoutParams layoutLinear = (LinearLayout.LayoutParams)editView.leftMaskView.getLayoutParams();
						// The left and top masks take the rectangle's left and top as their sizes,
						// and the crop view takes its width and height.
						layoutLinear.width = rectMoveTo.left;
						editView.leftMaskView.setLayoutParams(layoutLinear);
						layoutLinear = (LinearLayout.LayoutParams)editView.topMaskView.getLayoutParams();
						layoutLinear.height = rectMoveTo.top;
						editView.topMaskView.setLayoutParams(layoutLinear);
						layoutLinear = (LinearLayout.LayoutParams)editView.cropView.getLayoutParams();
						layoutLinear.width = rectMoveTo.width();
						layoutLinear.height = rectMoveTo.height();
						editView.cropView.setLayoutParams(layoutLinear);
						int thumbWidth = editView.thumbTopLeft.getWidth() / 2;
						Rect rcThumb = new Rect(rectMoveTo);
						// Shifting by half the thumb width centers each thumb on its corner. With
						// a 40-wide thumb, a corner at (100,100) gets margins of (80,80).
						rcThumb.offset(-thumbWidth, -thumbWidth);
						RelativeLayout.LayoutParams layoutRelative = (RelativeLayout.LayoutParams)editView.thumbTopLeft.getLayoutParams();
						layoutRelative.setMargins(rcThumb.left, rcThumb.top, -thumbWidth, -thumbWidth);
						editView.thumbTopLeft.setLayoutParams(layoutRelative);
						layoutRelative = (RelativeLayout.LayoutParams)editView.thumbTopRight.getLayoutParams();
						layoutRelative.setMargins(rcThumb.right, rcThumb.top, -thumbWidth, -thumbWidth);
						editView.thumbTopRight.setLayoutParams(layoutRelative);
						layoutRelative = (RelativeLayout.LayoutParams)editView.thumbBottomLeft.getLayoutParams();
						layoutRelative.setMargins(rcThumb.left, rcThumb.bottom, -thumbWidth, -thumbWidth);
						editView.thumbBottomLeft.setLayoutParams(layoutRelative);
						layoutRelative = (RelativeLayout.LayoutParams)editView.thumbBottomRight.getLayoutParams();
						layoutRelative.setMargins(rcThumb.right, rcThumb.bottom, -thumbWidth, -thumbWidth);
						editView.thumbBottomRight.setLayoutParams(layoutRelative);
					}
					break;
				}
				
				// dragMode keeps its value from the press, so a release or cancel after a hit
				// shows the OK layout again and repositions it.
				if (editView.dragMode > 0)
				{
					if (action == MotionEvent.ACTION_DOWN)
					{
						editView.okLayout.setVisibility(View.INVISIBLE);
					} else
					if (action != MotionEvent.ACTION_MOVE)
					{
						editView.okLayout.setVisibility(View.VISIBLE);
						editView.positionOkLayout();
					}
				}
				// The event is consumed, including the press, which keeps the later move and up
				// events of the gesture coming to this listener.
				result = true;
			}
		}
		return result;
	}
}
