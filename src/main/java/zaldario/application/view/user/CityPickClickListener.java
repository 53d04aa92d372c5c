/*
 * Puts the label of a tapped button into the profile's city search field, if that field exists.
 */
package zaldario.application.view.user;

import android.view.View;
import android.widget.Button;

final class CityPickClickListener implements View.OnClickListener {
	final ProfileView view;

	CityPickClickListener(ProfileView parent) {
		view = parent;
	}

	@Override
	public final void onClick(View v) {
		// The cast requires this listener to be set on Button views; any other view throws
		// ClassCastException.
		Button tButton = (Button) v;
		if(null != view.citySearch) {
			view.citySearch.setText(tButton.getText().toString());
		}
	}
}
