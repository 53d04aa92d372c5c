/*
 * Click listener for the help view that reads the tapped view's id but takes no action on it.
 */
package zaldario.application.view.ui;

import android.view.View;

final class HelpViewClickListener implements android.view.View.OnClickListener {
	HelpViewClickListener(HelpView helpView) {
		super();
		this.helpView = helpView;
	}

	public final void onClick(View view) {
		view.getId();
	}

	final HelpView helpView;
}
