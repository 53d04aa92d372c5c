/*
 * Hides the search box's soft keyboard as soon as the user starts dragging the list, provided that
 * search box exists.
 */
package zaldario.application.view.camera;

import android.widget.AbsListView;

import zaldario.application.util.ViewUtils;

final class EditViewScrollListener implements android.widget.AbsListView.OnScrollListener
{

	final EditView editView;
	EditViewScrollListener(EditView editView)
	{
		this.editView = editView;
	}
	
	/**
	 * Scroll positions are not used.
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState)
		{
		// Idle and fling are ignored.
		case SCROLL_STATE_TOUCH_SCROLL:
			if (editView.searchEditText != null)
				ViewUtils.hideSoftInput(editView.context,editView.searchEditText);
			break;
		}
		return;
	}
}
