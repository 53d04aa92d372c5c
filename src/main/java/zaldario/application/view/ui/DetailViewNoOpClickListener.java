/*
 * Swallows every click; the constructor takes a picture detail but keeps no reference to it.
 */
package zaldario.application.view.ui;

import android.view.View;

/** A click that does nothing. */
final class DetailViewNoOpClickListener implements View.OnClickListener {
	DetailViewNoOpClickListener(DetailView detailView) {
	}

	@Override
	public void onClick(View v) {
	}
}
