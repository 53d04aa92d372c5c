/*
 * Runs when a deletion is confirmed. It removes the mark at the stored position, reaching the edit
 * view through the confirm listener and its load runnable.
 */
package zaldario.application.view.camera;

import android.content.DialogInterface;
import android.view.View;

final class EditViewDeleteDialogListener implements android.content.DialogInterface.OnClickListener
{

	private final int position;
	final EditViewDeleteConfirmListener confirmListener;
	EditViewDeleteDialogListener(EditViewDeleteConfirmListener confirmListener, int position)
	{
		this.confirmListener = confirmListener;
		this.position = position;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		confirmListener.loadRunnable.editView.editData.removeMark(position);
		// With no marks left, the crop panel opens again and the complete button is hidden.
		if (confirmListener.loadRunnable.editView.editData.marks.size() == 0)
		{
			confirmListener.loadRunnable.editView.panelVisible = true;
			confirmListener.loadRunnable.editView.editLayout.setVisibility(View.VISIBLE);
			confirmListener.loadRunnable.editView.completeButton.setVisibility(View.INVISIBLE);
		}
		// After every deletion, the overlay's markers are cleared and the add button is refreshed.
		confirmListener.loadRunnable.editView.markerOverlay.clearMarkers();
		confirmListener.loadRunnable.editView.updateAddButton();
	}
}
