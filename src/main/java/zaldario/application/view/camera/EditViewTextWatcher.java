package zaldario.application.view.camera;

import android.text.Editable;

/**
 * Runs a new search on every text change, using the full current text as the keyword.
 */
final class EditViewTextWatcher  implements android.text.TextWatcher
{

	final EditView editView;
	EditViewTextWatcher(EditView editview)
	{
		editView = editview;
	}
	
	@Override
	public final void afterTextChanged(Editable editable)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		String s = charsequence.toString();
		editView.keyword = s;
		// Any search not yet handled is dropped, so only the latest text is searched.
		editView.messageHandler.removeMessages(editView.statusCode5);
		editView.messageHandler.sendEmptyMessage(editView.statusCode5);
	}
}
