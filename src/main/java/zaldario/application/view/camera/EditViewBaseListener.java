/*
 * Implements IconSelectionListener but adds no methods of its own. It only keeps the EditView
 * passed to its constructor.
 */
package zaldario.application.view.camera;

import zaldario.application.view.base.IconSelectionListener;

final class EditViewBaseListener implements IconSelectionListener
{

	final EditView editView;
	EditViewBaseListener(EditView editView)
	{
		this.editView = editView;
	}
}
