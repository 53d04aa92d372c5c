/*
 * Called when the keyword panel's hide animation finishes, and only then is the keyword layout
 * made invisible, so it stays shown while the animation runs.
 */
package zaldario.application.view.camera;

import android.view.View;

import zaldario.application.util.AnimationEndCallback;

final class EditViewHideListener implements AnimationEndCallback
{

	final EditView editView;
	EditViewHideListener(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final void onFinished()
	{
		editView.keywordLayout.setVisibility(View.INVISIBLE);
	}
}
