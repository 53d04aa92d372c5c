/*
 * Runnable that asks the horizontal list view for a new layout pass each time it runs.
 */
package zaldario.application.view.base;

final class LayoutRequester implements Runnable
{
	final HorizontalListView listView;

	LayoutRequester(HorizontalListView listView)
	{
		super();
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		listView.requestLayout();
	}
}
