/*
 * Shows a dialog when a marker on the overlay is selected. Its negative button only closes the
 * dialog, and its positive button deletes the mark at that position; the other marker details are
 * not used.
 */
package zaldario.application.view.camera;

import zaldario.application.util.MarkerListener;

final class EditViewDeleteConfirmListener implements MarkerListener
{

	final EditViewLoadRunnable loadRunnable;
	EditViewDeleteConfirmListener(EditViewLoadRunnable loadRunnable)
	{
		this.loadRunnable = loadRunnable;
	}
	
	@Override
	public final void onMarkerSelected(int position, String productId, String imageId, String categoryId, String productName)
	{
		(new android.app.AlertDialog.Builder(loadRunnable.editView.context)).setTitle("\u60A8\u786E\u5B9A\u8981\u5220\u9664\u8BE5\u6807\u6CE8\u5417\uFF1F").setNegativeButton("\u53D6\u6D88", null).setPositiveButton("\u786E\u5B9A", new EditViewDeleteDialogListener(this, position)).create().show();
	}
}
