/*
 * Runs when an icon is picked from the category list. It makes that icon the current category and
 * adapter icon, collapses group 0 and runs the keyword search again.
 */
package zaldario.application.view.camera;

import android.view.View;
import android.widget.ExpandableListView;

final class EditViewChildClickListener implements android.widget.ExpandableListView.OnChildClickListener
{

	final EditView editView;
	EditViewChildClickListener(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long l)
	{
		// Only the child position is used, and the group parameter is reused to hold the icon
		// resource id.
		i = ((Integer)editView.iconResIds.get(j)).intValue();
		EditView.setCategoryForIcon(editView, i);
		editView.categoryAdapter.setIconRes(i);
		editView.categoryAdapter.notifyDataSetChanged();
		editView.categoryListView.collapseGroup(0);
		editView.messageHandler.removeMessages(editView.msgSearch);
		editView.messageHandler.sendEmptyMessage(editView.msgSearch);
		return false;
	}
}
