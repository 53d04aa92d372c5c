/*
 * Handles clicks in the photo editor. The back button sends code 56, which PhotoEditPresenter
 * turns into finishing the activity; other ids are ignored.
 */
package zaldario.application.view.user;

import android.view.View;

import zaldario.application.ui.R;

final class PhotoEditClickListener implements View.OnClickListener {
	final PhotoEditView view;

	PhotoEditClickListener(PhotoEditView parent) {
		view = parent;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
			case R.id.backBtn:
			view.sendMessage((byte) 56, null);
			break;
		default:
			break;
		}
	}
}
