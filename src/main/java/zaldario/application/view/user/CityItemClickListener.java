/*
 * Copies the name of the tapped city entry into the profile's city field and hides the city panel.
 */
package zaldario.application.view.user;

import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.LoginToken;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ProfileView view;

	CityItemClickListener(ProfileView parent) {
		view = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// The position indexes view.cityList, which ProfileViewPresenter refills from model
		// address 33. Its entries are LoginToken objects.
		LoginToken item = (LoginToken) view.cityList.get(position);
		String text = item.getName();
		view.cityText.setText(text);
		view.cityPanel.setVisibility(View.GONE);
	}
}
