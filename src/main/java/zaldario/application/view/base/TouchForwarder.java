/*
 * Touch listener that passes every touch event on the view to the list view's gestureDetector and
 * returns whether the detector consumed it.
 */
package zaldario.application.view.base;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements View.OnTouchListener
{

	final HorizontalListView listView;

	TouchForwarder(HorizontalListView horizontalListView)
	{
		super();
		listView = horizontalListView;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event)
	{
		return listView.gestureDetector.onTouchEvent(event);
	}

}
