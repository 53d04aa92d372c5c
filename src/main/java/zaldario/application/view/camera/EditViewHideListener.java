package zaldario.application.view.camera;

import zaldario.application.util.AnimationEndCallback;

/**
 * Hides the keyword panel once its hide animation has finished.
 */
final class EditViewHideListener implements AnimationEndCallback
{

	final EditView editView;
	EditViewHideListener(EditView editview)
	{
		editView = editview;
	}

	@Override
	public final void onFinished()
	{
		editView.keywordLayout.setVisibility(4);
	}
}
