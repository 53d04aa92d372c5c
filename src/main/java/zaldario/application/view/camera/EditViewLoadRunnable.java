package zaldario.application.view.camera;

import zaldario.application.util.MarkerOverlay;

/**
 * Builds the marker overlay for the current edit data and layout scale, then refreshes the add
 * button.
 */
final class EditViewLoadRunnable implements Runnable
{

	final EditView editView;

	EditViewLoadRunnable(EditView editview)
	{
		editView = editview;
	}

	@Override
	public final void run()
	{
		editView.cropHelper = new MarkerOverlay(editView.context, editView.editData, editView.contentLayout, editView.screenScale);
		editView.cropHelper.lock();
		editView.cropHelper.setListener(new EditViewDeleteConfirmListener(this));
		editView.updateAddButton();
	}
}
