/*
 * Gesture listener that turns gestures on the horizontal list view into scrolling and item clicks.
 * Down and fling events go straight to the view. Scrolls add the finger distance to nextScrollX
 * and request a layout. Taps and long presses map the touch point to a visible child and report it
 * to the view's listeners, unless clickBlocked is set.
 */
package zaldario.application.view.base;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class GestureHandler extends GestureDetector.SimpleOnGestureListener
{
	final HorizontalListView listView;
	private GestureHandler(HorizontalListView listView)
	{
		super();
		this.listView = listView;
	}

	// Package-level entry point to the private constructor.
	GestureHandler(HorizontalListView listView, byte marker)
	{
		this(listView);
	}

	@Override
	public boolean onDown(MotionEvent ev)
	{
		return listView.onDown(ev);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Only the horizontal velocity is passed on; the vertical velocity is dropped.
		return listView.onFling(velocityX);
	}

	@Override
	public void onLongPress(MotionEvent event) {
		final HorizontalListView view = listView;

		view.resetTouchState();

		// The result is used as a child index, and a negative value means no item is acted on.
		final int position = HorizontalListView.access$000(view, (int) event.getX(), (int) event.getY());

		if( position >= 0 && !view.clickBlocked) {
			final View child = view.getChildAt(position);
			final AdapterView.OnItemLongClickListener listener = view.getOnItemLongClickListener();
			if( listener != null ) {
				// Child indices count from the first visible item, so with firstVisibleIndex 5 a
				// touch on child 2 reports adapter position 7.
				final int itemPosition = view.firstVisibleIndex + position;

				if (listener.onItemLongClick(view, child, itemPosition, view.adapter.getItemId(itemPosition))) {
					// Haptic feedback happens only when the listener reports that it consumed the
					// long press.
					view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		HorizontalListView.access$700(listView, true);
		HorizontalListView.access$600(listView, ScrollState.SCROLL_STATE_TOUCH_SCROLL);

		final HorizontalListView view = listView;

		view.resetTouchState();

		view.nextScrollX += (int) distanceX;

		// The distance is truncated above but rounded here, so a distance of 2.6 adds 2 to
		// nextScrollX and passes 3 to access$500.
		HorizontalListView.access$500(view, Math.round(distanceX));

		view.requestLayout();

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		final HorizontalListView view = listView;

		view.resetTouchState();

		final AdapterView.OnItemClickListener listener = view.getOnItemClickListener();

		final int position = HorizontalListView.access$000(view, (int) event.getX(), (int) event.getY());

		if(position >= 0 && !view.clickBlocked) {
			final View child = view.getChildAt(position);
			final int itemPosition = view.firstVisibleIndex + position;

			if( listener != null ) {
				listener.onItemClick(view, child, itemPosition, view.adapter.getItemId(itemPosition));

				return true;
			}
		}

		// Reached when no item listener handled the tap, including taps that hit no child; the
		// view-level click listener runs, but false is still returned.
		if( view.clickListener != null && !view.clickBlocked ) {
			view.clickListener.onClick(view);
		}

		return false;
	}
}
