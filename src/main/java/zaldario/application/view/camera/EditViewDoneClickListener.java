/*
 * Closes the keyword panel through EditView.hideKeywordPanel when the done button is clicked.
 */
package zaldario.application.view.camera;

import android.view.View;

final class EditViewDoneClickListener implements android.view.View.OnClickListener
{

	final EditView editView;
	EditViewDoneClickListener(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final void onClick(View view)
	{
		EditView.hideKeywordPanel(editView);
	}
}
