/*
 * Finishes the settings activity on any click, sending no message to a controller; the clicked
 * view is ignored.
 */
package zaldario.application.view.ui;

import android.view.View;

/** Settings' back button: closes the screen. */
final class SettingsBackClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	SettingsBackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
