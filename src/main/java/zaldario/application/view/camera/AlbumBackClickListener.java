/*
 * Click handler for the album view: a click on the view with id backBtn runs AlbumView.handleBack
 * on the stored view, and any other id is ignored.
 */
package zaldario.application.view.camera;

import android.view.View;

import zaldario.application.ui.R;

final class AlbumBackClickListener implements View.OnClickListener {
	final AlbumView albumView;

	AlbumBackClickListener(AlbumView view) {
		this.albumView = view;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			AlbumView.handleBack(this.albumView);
			break;
		default:
			break;
		}
	}
}
