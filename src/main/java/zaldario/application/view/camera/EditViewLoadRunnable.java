/*
 * Builds the marker overlay over the content layout from the edit data and screen scale, and locks
 * it. It sends marker taps to the delete confirmation and then refreshes the add button.
 */
package zaldario.application.view.camera;

import zaldario.application.util.MarkerOverlay;

final class EditViewLoadRunnable implements Runnable
{

	final EditView editView;

	EditViewLoadRunnable(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final void run()
	{
		editView.markerOverlay = new MarkerOverlay(editView.context, editView.editData, editView.contentLayout, editView.screenScale);
		editView.markerOverlay.lock();
		editView.markerOverlay.setListener(new EditViewDeleteConfirmListener(this));
		editView.updateAddButton();
	}
}
