package zaldario.application.view.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zaldario.com.util.Logger;

/**
 * Moves and resizes the crop frame on the edit image and stores the resulting region when the
 * finger lifts.
 */
final class CropTouchListener
  implements View.OnTouchListener
{
  final ImageTagView tagView;

  private CropTouchListener(ImageTagView paramImageTagView)
  {
    this.tagView = paramImageTagView;
  }

  /**
   * The byte parameter only tells this constructor apart from the private one and is ignored.
   */
  CropTouchListener(ImageTagView paramImageTagView, byte paramByte)
  {
    this(paramImageTagView);
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Touches are passed on unhandled whenever the edit view is not visible. 0 is View.VISIBLE.
    if (this.tagView.editView.getVisibility() != 0)
      return false;
    // The mask drops the pointer index bits, leaving 0 = down, 1 = up and 2 = move.
    int i = 0xFF & paramMotionEvent.getAction();
    int j = (int)paramMotionEvent.getX();
    int k = (int)paramMotionEvent.getY();
    switch (i)
    {
    case 0:
      {
        this.tagView.touchPoint = new Point(j, k);
        // baseRect holds the frame as it was at touch-down. Every move delta is measured against
        // it, not against the last move.
        this.tagView.baseRect = this.tagView.getCropRect();
        Rect localRect1 = new Rect();
        // An empty rect inset by a negative value grows to a square of side 2 × markTextSize
        // centred on the origin. For example, with markTextSize 20 it becomes (-20,-20,20,20).
        localRect1.inset(-this.tagView.markTextSize, -this.tagView.markTextSize);
        Rect localRect2 = new Rect(localRect1);
        // This square is moved to centre on the top-left corner. The next three copies shift it by
        // the frame width and/or height to reach the other three corners.
        localRect2.offsetTo(this.tagView.baseRect.left - this.tagView.markTextSize, this.tagView.baseRect.top - this.tagView.markTextSize);
        Rect localRect3 = new Rect(localRect2);
        localRect3.offset(this.tagView.baseRect.width(), 0);
        Rect localRect4 = new Rect(localRect2);
        localRect4.offset(0, this.tagView.baseRect.height());
        Rect localRect5 = new Rect(localRect2);
        localRect5.offset(this.tagView.baseRect.width(), this.tagView.baseRect.height());
        // The whole frame is used for mode 5. It is tested last, so a touch near a corner picks up
        // the corner handle and not the frame.
        Rect localRect6 = new Rect(this.tagView.baseRect.left, this.tagView.baseRect.top, this.tagView.baseRect.left + this.tagView.baseRect.width(), this.tagView.baseRect.top + this.tagView.baseRect.height());
        // 1-4: corner handles, 5: inside the frame, 0: nothing grabbed
        if (localRect2.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 1;
        else if (localRect3.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 2;
        else if (localRect4.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 3;
        else if (localRect5.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 4;
        else if (localRect6.contains(this.tagView.touchPoint.x, this.tagView.touchPoint.y))
          this.tagView.dragMode = 5;
        else
          this.tagView.dragMode = 0;
        break;
      }
    case 1:
      // On lift the on-screen frame and its image-space equivalent are both stored. The
      // image-space one becomes the crop used by new tags.
      this.tagView.cropRectOnScreen = this.tagView.getCropRect();
      Logger.debug(this.tagView.tag, "cropFrame.left:" + this.tagView.cropRectOnScreen.left);
      Logger.debug(this.tagView.tag, "cropFrame.right:" + this.tagView.cropRectOnScreen.right);
      Logger.debug(this.tagView.tag, "cropFrame.top:" + this.tagView.cropRectOnScreen.top);
      Logger.debug(this.tagView.tag, "cropFrame.bottom:" + this.tagView.cropRectOnScreen.bottom);
      this.tagView.cropRect = this.tagView.getEditRectInImage();
      break;
    case 2:
      if (this.tagView.dragMode != 0)
      {
        // The delta is from the touch-down point, so it grows over the whole drag and is not added
        // up step by step.
        int m = j - this.tagView.touchPoint.x;
        int n = k - this.tagView.touchPoint.y;
        // clampDelta returns the frame's new rect after the delta is applied according to
        // dragMode. The masks and the crop view are sized from its edges.
        Rect localRect = ImageTagView.computeDraggedRect(this.tagView, new Point(m, n));
        LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams)this.tagView.leftMaskView.getLayoutParams();
        localLayoutParams1.width = localRect.left;
        this.tagView.leftMaskView.setLayoutParams(localLayoutParams1);
        LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)this.tagView.topMaskView.getLayoutParams();
        localLayoutParams2.height = localRect.top;
        this.tagView.topMaskView.setLayoutParams(localLayoutParams2);
        LinearLayout.LayoutParams localLayoutParams3 = (LinearLayout.LayoutParams)this.tagView.cropView.getLayoutParams();
        localLayoutParams3.width = localRect.width();
        localLayoutParams3.height = localRect.height();
        this.tagView.cropView.setLayoutParams(localLayoutParams3);
        // Each handle is moved up and left by half its width so that it sits centred on its
        // corner.
        int i1 = this.tagView.thumbTopLeft.getWidth() / 2;
        Rect localRect7 = new Rect(localRect);
        localRect7.offset(-i1, -i1);
        RelativeLayout.LayoutParams localLayoutParams4 = (RelativeLayout.LayoutParams)this.tagView.thumbTopLeft.getLayoutParams();
        localLayoutParams4.setMargins(localRect7.left, localRect7.top, -i1, -i1);
        this.tagView.thumbTopLeft.setLayoutParams(localLayoutParams4);
        RelativeLayout.LayoutParams localLayoutParams5 = (RelativeLayout.LayoutParams)this.tagView.thumbTopRight.getLayoutParams();
        localLayoutParams5.setMargins(localRect7.right, localRect7.top, -i1, -i1);
        this.tagView.thumbTopRight.setLayoutParams(localLayoutParams5);
        RelativeLayout.LayoutParams localLayoutParams6 = (RelativeLayout.LayoutParams)this.tagView.thumbBottomLeft.getLayoutParams();
        localLayoutParams6.setMargins(localRect7.left, localRect7.bottom, -i1, -i1);
        this.tagView.thumbBottomLeft.setLayoutParams(localLayoutParams6);
        RelativeLayout.LayoutParams localLayoutParams7 = (RelativeLayout.LayoutParams)this.tagView.thumbBottomRight.getLayoutParams();
        localLayoutParams7.setMargins(localRect7.right, localRect7.bottom, -i1, -i1);
        this.tagView.thumbBottomRight.setLayoutParams(localLayoutParams7);
      }
      break;
    default:
      break;
    }
    // Only a grab that hit something changes okLayout: it is hidden while dragging and shown again
    // on lift. Move events leave it unchanged.
    if (this.tagView.dragMode > 0)
    {
      if (i == 0)
      {
        this.tagView.okLayout.setVisibility(4);
      }
      else if (i != 2)
      {
        // This also runs for a cancel or any other non-move action, not only for a lift.
        this.tagView.okLayout.setVisibility(0);
        ImageTagView.layoutOkButton(this.tagView);
      }
    }
    // Every visible-state touch is consumed so that this view receives the rest of the gesture.
    return true;
  }
}
