/*
 * Observer that passes adapter data events on to the horizontal list view, resetting its touch
 * state and forcing a redraw and a new layout. A change calls both access$400 and access$800,
 * while invalidation calls access$800 and also resetLayout.
 */
package zaldario.application.view.base;

import android.database.DataSetObserver;

final class DataObserver extends DataSetObserver
{
	final HorizontalListView listView;

	DataObserver(HorizontalListView listView)
	{
		super();
		this.listView = listView;
	}

	@Override
	public final void onChanged()
	{
		// The Adapter provides a new number of items: react!
		HorizontalListView.access$400(listView);
		HorizontalListView.access$800(listView);
		listView.resetTouchState();
		listView.invalidate();
		listView.requestLayout();
	} 

	@Override
	public final void onInvalidated()
	{
		HorizontalListView.access$800(listView);
		listView.resetTouchState();
		listView.resetLayout();
		listView.invalidate();
		listView.requestLayout();
	}
}
