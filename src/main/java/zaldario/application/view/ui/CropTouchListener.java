/*
 * Turns touches on the image-tag screen into moving or resizing a crop frame, and keeps all drag
 * state in the shared ImageTagView. A press records the touch point and the frame at that moment,
 * then picks a drag mode from where the press lands. Each move measures the offset from that
 * press, asks ImageTagView.computeDraggedRect for the new frame, and resizes the mask, crop and
 * four thumb views to match. A release stores the frame as laid out on screen and its image-space
 * version in cropRect. Moves read touchPoint and baseRect, so a press must come first to set them;
 * the OK layout is hidden while a drag runs.
 */
package zaldario.application.view.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zaldario.com.util.Logger;

final class CropTouchListener
  implements View.OnTouchListener
{
  /**
   * The shared view whose fields (touchPoint, baseRect, dragMode, cropRect) carry the drag state
   * from one touch event to the next.
   */
  final ImageTagView tagView;

  private CropTouchListener(ImageTagView tagView)
  {
    this.tagView = tagView;
  }

  /**
   * Delegates to the private constructor; the byte argument is ignored.
   */
  CropTouchListener(ImageTagView tagView, byte unused)
  {
    this(tagView);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Touches are passed on unhandled whenever the edit view is not visible.
    if (this.tagView.editView.getVisibility() != View.VISIBLE)
      return false;
    // The mask drops the pointer index bits.
    int action = MotionEvent.ACTION_MASK & event.getAction();
    // Coordinates are truncated to whole pixels and are relative to the view that received the
    // touch.
    int x = (int)event.getX();
    int y = (int)event.getY();
    switch (action)
    {
    case MotionEvent.ACTION_DOWN:
      {
        this.tagView.touchPoint = new Point(x, y);
        this.tagView.baseRect = this.tagView.getCropRect();
        Rect handle = new Rect();
        // An empty rect inset by minus markTextSize becomes a square of side 2*markTextSize
        // centred on the origin; with markTextSize 20 it spans -20..20 on both axes.
        handle.inset(-this.tagView.markTextSize, -this.tagView.markTextSize);
        Rect topLeft = new Rect(handle);
        // Moving it to (left - m, top - m) centres the square on the frame's top-left corner. For
        // example, a frame at left 100, top 50 with m = 20 gives a hit box of 80..120 by 30..70.
        topLeft.offsetTo(this.tagView.baseRect.left - this.tagView.markTextSize, this.tagView.baseRect.top - this.tagView.markTextSize);
        Rect topRight = new Rect(topLeft);
        // The other corner boxes are copies shifted by the frame's width, its height or both, so
        // each one is centred on its own corner.
        topRight.offset(this.tagView.baseRect.width(), 0);
        Rect bottomLeft = new Rect(topLeft);
        bottomLeft.offset(0, this.tagView.baseRect.height());
        Rect bottomRight = new Rect(topLeft);
        bottomRight.offset(this.tagView.baseRect.width(), this.tagView.baseRect.height());
        // frame has the same bounds as baseRect. The corner boxes are tested first because they
        // overlap the frame's interior, so a press just inside a corner grabs that corner rather
        // than the whole frame.
        Rect frame = new Rect(this.tagView.baseRect.left, this.tagView.baseRect.top, this.tagView.baseRect.left + this.tagView.baseRect.width(), this.tagView.baseRect.top + this.tagView.baseRect.height());
        // 1-4: corner handles, 5: inside the frame, 0: nothing grabbed
        if (topLeft.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 1;
        else if (topRight.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 2;
        else if (bottomLeft.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 3;
        else if (bottomRight.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 4;
        else if (frame.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 5;
        else
          this.tagView.dragMode = 0;
        break;
      }
    case MotionEvent.ACTION_UP:
      // On release the laid-out frame is kept for the screen, and cropRect is set in image
      // coordinates by getEditRectInImage. dragMode is left unchanged.
      this.tagView.cropRectOnScreen = this.tagView.getCropRect();
      Logger.debug(this.tagView.tag, "cropFrame.left:" + this.tagView.cropRectOnScreen.left);
      Logger.debug(this.tagView.tag, "cropFrame.right:" + this.tagView.cropRectOnScreen.right);
      Logger.debug(this.tagView.tag, "cropFrame.top:" + this.tagView.cropRectOnScreen.top);
      Logger.debug(this.tagView.tag, "cropFrame.bottom:" + this.tagView.cropRectOnScreen.bottom);
      this.tagView.cropRect = this.tagView.getEditRectInImage();
      break;
    case MotionEvent.ACTION_MOVE:
      // With dragMode 0 (the press hit neither the frame nor a handle), moves change nothing but
      // are still consumed.
      if (this.tagView.dragMode != 0)
      {
        // The offset is measured from the press point, not from the previous move, so each move
        // passes the total displacement since the press.
        int dx = x - this.tagView.touchPoint.x;
        int dy = y - this.tagView.touchPoint.y;
        Rect rect = ImageTagView.computeDraggedRect(this.tagView, new Point(dx, dy));
        LinearLayout.LayoutParams leftMask = (LinearLayout.LayoutParams)this.tagView.leftMaskView.getLayoutParams();
        // The left mask is as wide as the frame's left edge and the top mask as tall as its top
        // edge; the crop view takes the frame's size.
        leftMask.width = rect.left;
        this.tagView.leftMaskView.setLayoutParams(leftMask);
        LinearLayout.LayoutParams topMask = (LinearLayout.LayoutParams)this.tagView.topMaskView.getLayoutParams();
        topMask.height = rect.top;
        this.tagView.topMaskView.setLayoutParams(topMask);
        LinearLayout.LayoutParams crop = (LinearLayout.LayoutParams)this.tagView.cropView.getLayoutParams();
        crop.width = rect.width();
        crop.height = rect.height();
        this.tagView.cropView.setLayoutParams(crop);
        // Thumbs are shifted up and left by half the top-left thumb's width so that each is
        // centred on a frame corner. A 40-pixel thumb at corner (100, 50) gets margins 80 and 30.
        int halfThumb = this.tagView.thumbTopLeft.getWidth() / 2;
        Rect thumbRect = new Rect(rect);
        thumbRect.offset(-halfThumb, -halfThumb);
        RelativeLayout.LayoutParams topLeftThumb = (RelativeLayout.LayoutParams)this.tagView.thumbTopLeft.getLayoutParams();
        topLeftThumb.setMargins(thumbRect.left, thumbRect.top, -halfThumb, -halfThumb);
        this.tagView.thumbTopLeft.setLayoutParams(topLeftThumb);
        RelativeLayout.LayoutParams topRightThumb = (RelativeLayout.LayoutParams)this.tagView.thumbTopRight.getLayoutParams();
        topRightThumb.setMargins(thumbRect.right, thumbRect.top, -halfThumb, -halfThumb);
        this.tagView.thumbTopRight.setLayoutParams(topRightThumb);
        RelativeLayout.LayoutParams bottomLeftThumb = (RelativeLayout.LayoutParams)this.tagView.thumbBottomLeft.getLayoutParams();
        bottomLeftThumb.setMargins(thumbRect.left, thumbRect.bottom, -halfThumb, -halfThumb);
        this.tagView.thumbBottomLeft.setLayoutParams(bottomLeftThumb);
        RelativeLayout.LayoutParams bottomRightThumb = (RelativeLayout.LayoutParams)this.tagView.thumbBottomRight.getLayoutParams();
        bottomRightThumb.setMargins(thumbRect.right, thumbRect.bottom, -halfThumb, -halfThumb);
        this.tagView.thumbBottomRight.setLayoutParams(bottomRightThumb);
      }
      break;
    default:
      break;
    }
    // On release dragMode still holds the mode set by the last press. The OK layout is shown and
    // repositioned on any action other than a press or a move, such as release or cancel, but only
    // if something was grabbed.
    if (this.tagView.dragMode > 0)
    {
      if (action == MotionEvent.ACTION_DOWN)
      {
        this.tagView.okLayout.setVisibility(View.INVISIBLE);
      }
      else if (action != MotionEvent.ACTION_MOVE)
      {
        this.tagView.okLayout.setVisibility(View.VISIBLE);
        ImageTagView.layoutOkButton(this.tagView);
      }
    }
    // Every event is consumed while the edit view is visible, even when nothing is grabbed.
    return true;
  }
}
