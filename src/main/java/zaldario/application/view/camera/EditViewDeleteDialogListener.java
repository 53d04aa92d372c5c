package zaldario.application.view.camera;

import android.content.DialogInterface;

/**
 * Deletes the confirmed mark by its position.
 */
final class EditViewDeleteDialogListener implements android.content.DialogInterface.OnClickListener
{

	private final int position;
	final EditViewDeleteConfirmListener confirmListener;
	EditViewDeleteDialogListener(EditViewDeleteConfirmListener editviewdeleteconfirmlistener, int i)
	{
		confirmListener = editviewdeleteconfirmlistener;
		position = i;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		confirmListener.loadRunnable.editView.editData.removeMark(position);
		// With no marks left, the browse list returns and the complete button is hidden again.
		if (confirmListener.loadRunnable.editView.editData.marks.size() == 0)
		{
			confirmListener.loadRunnable.editView.panelVisible = true;
			confirmListener.loadRunnable.editView.editLayout.setVisibility(0);
			confirmListener.loadRunnable.editView.completeButton.setVisibility(4);
		}
		// Markers are cleared after removal so the overlay redraws from the updated list.
		confirmListener.loadRunnable.editView.cropHelper.clearMarkers();
		confirmListener.loadRunnable.editView.updateAddButton();
	}
}
