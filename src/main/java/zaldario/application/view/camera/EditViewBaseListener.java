package zaldario.application.view.camera;

import zaldario.application.view.base.ViewCallback;

/**
 * Holds the edit view reference for the base view callback.
 */
final class EditViewBaseListener implements ViewCallback
{

	final EditView editView;
	EditViewBaseListener(EditView editview)
	{
		editView = editview;
	}
}
