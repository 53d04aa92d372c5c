package zaldario.application.view.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Moves the crop frame over the asked-about item, or resizes it by a corner, within the picture;
 * the marked area is stored when the finger lifts.
 */
final class AskPicTouchListener implements View.OnTouchListener {
	final AskPicView view;

	/** The byte only sets this constructor apart, as on the tag screen's crop listener. */
	AskPicTouchListener(AskPicView view, byte marker) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches pass through uncaught while the edit view is hidden.
		if (view.editView.getVisibility() != View.VISIBLE) {
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Start of the drag; moves are measured from this point.
			view.lastPoint = new Point(x, y);
			view.selectionRect = view.computeCropRect();
			// Decides once per touch whether a corner, the inside or nothing is held.
			view.dragType = grabbedPart(view.selectionRect, x, y, view.spacing);
			break;
		case MotionEvent.ACTION_UP:
			// The marked area is stored only when the finger lifts.
			view.cropViewRect = view.computeCropRect();
			view.editRect = AskPicView.getNormalizedEditRect(view);
			break;
		case MotionEvent.ACTION_MOVE:
			// 0 means the touch began outside the frame, so nothing moves.
			if (view.dragType != 0) {
				place(AskPicView.computeSelectionRect(view, new Point(x - view.lastPoint.x, y - view.lastPoint.y)));
			}
			break;
		default:
			break;
		}
		// The OK button hides while the frame is held, and comes back, placed again, on lift or
		// cancel.
		if (view.dragType > 0) {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				view.okLayout.setVisibility(View.INVISIBLE);
			} else if (action != MotionEvent.ACTION_MOVE) {
				view.okLayout.setVisibility(View.VISIBLE);
				AskPicView.positionOkLayout(view);
			}
		}
		return true;
	}

	/** 1..4: the corner within reach of the touch (top-left, top-right, bottom-left, bottom-right); 5: inside; 0: outside. */
	static int grabbedPart(Rect frame, int x, int y, int reach) {
		// Corner order matches the thumbs in place().
		int[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
		for (int i = 0; i < corners.length; i++) {
			// Each corner owns a square of side 2*reach; corners are tested first, so near a small
			// frame's corner the corner wins over the inside.
			if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
				return i + 1;
			}
		}
		return frame.contains(x, y) ? 5 : 0;
	}

	/** Sizes the masks and the frame to the rect and centres each corner thumb on its corner. */
	private void place(Rect frame) {
		LinearLayout.LayoutParams left = (LinearLayout.LayoutParams) view.leftMaskView.getLayoutParams();
		// The masks fill the space left of and above the frame, so their sizes set its position.
		left.width = frame.left;
		view.leftMaskView.setLayoutParams(left);
		LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) view.topMaskView.getLayoutParams();
		top.height = frame.top;
		view.topMaskView.setLayoutParams(top);
		LinearLayout.LayoutParams crop = (LinearLayout.LayoutParams) view.cropView.getLayoutParams();
		crop.width = frame.width();
		crop.height = frame.height();
		view.cropView.setLayoutParams(crop);
		// All four thumbs are centred using the top-left thumb's width.
		int half = view.thumbTopLeft.getWidth() / 2;
		View[] thumbs = {view.thumbTopLeft, view.thumbTopRight, view.thumbBottomLeft, view.thumbBottomRight};
		int[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
		for (int i = 0; i < thumbs.length; i++) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbs[i].getLayoutParams();
			params.setMargins(corners[i][0] - half, corners[i][1] - half, -half, -half);
			thumbs[i].setLayoutParams(params);
		}
	}
}
