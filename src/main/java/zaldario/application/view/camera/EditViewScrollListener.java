package zaldario.application.view.camera;

import android.widget.AbsListView;

import zaldario.application.util.ViewUtils;

/**
 * Hides the keyboard when the result list starts scrolling.
 */
final class EditViewScrollListener implements android.widget.AbsListView.OnScrollListener
{

	final EditView editView;
	EditViewScrollListener(EditView editview)
	{
		editView = editview;
	}
	
	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k)
	{
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i)
	{
		switch (i)
		{
		// State 1 is the touch-scroll state; idle and fling are ignored.
		case 1:
			if (editView.searchEditText != null)
				ViewUtils.hideSoftInput(editView.context,editView.searchEditText);
			break;
		}
		return;
	}
}
