/*
 * Every change to the search text becomes the new keyword and starts a search.
 */
package zaldario.application.view.camera;

import android.text.Editable;

final class EditViewTextWatcher  implements android.text.TextWatcher
{

	final EditView editView;
	EditViewTextWatcher(EditView editView)
	{
		this.editView = editView;
	}
	
	@Override
	public final void afterTextChanged(Editable text)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		String s = text.toString();
		editView.keyword = s;
		// The pending search is removed before a new one is sent, so at most one search message
		// waits in the queue.
		editView.messageHandler.removeMessages(editView.msgSearch);
		editView.messageHandler.sendEmptyMessage(editView.msgSearch);
	}
}
