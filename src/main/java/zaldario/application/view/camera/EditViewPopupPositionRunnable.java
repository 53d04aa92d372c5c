/*
 * Shows the add button and places it at the label of the given 1-based marker index, centered
 * horizontally on that label.
 */
package zaldario.application.view.camera;

import android.view.View;

import zaldario.application.util.ViewMarginUtils;

final class EditViewPopupPositionRunnable implements Runnable
{

	private final int zero;
	private final int index;
	final EditView editView;
	EditViewPopupPositionRunnable(EditView editView, int i)
	{
		this.editView = editView;
        
		zero = 0;
        
		index = i;
	}

	@Override
	public final void run()
	{
		// zero is 0, which equals View.VISIBLE.
		editView.addButton.setVisibility(zero);
		View label = editView.markerOverlay.getLabel(index-1);
		editView.contentLayout.requestLayout();
		int j = label.getLeft();
		int k = label.getWidth();
		int l;
		// A label not yet laid out has width 0, so its measured width is used instead. For
		// example, left 100 and width 80 with a 40-wide button give x = 100 + 40 - 20 = 120.
		if(k != 0)
		{
			l = k;
		}else
		{
			l = label.getMeasuredWidth();
		}
		l = j + l / 2;
		l -= editView.addButton.getWidth() / 2;
		j = label.getTop();
		k = j + label.getHeight() / 2;
		j = editView.addButton.getHeight();
		// Place the button below the label's center unless it would overflow the layout
		if (k + j > editView.contentLayout.getHeight())
		{
			k -= j / 2;
		} else
		{
			k += j / 2;
		}
		ViewMarginUtils.setMargins(editView.addButton, l, k);
	}
}
