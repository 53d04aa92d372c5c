/*
 * Reacts to each edit of the city search text. A non-empty query hides the city area, shows the
 * result list and sends a User.getCityList request with code 24. An empty query brings the area
 * back.
 */
package zaldario.application.view.user;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import zaldario.com.data.AdSlot;

final class CitySearchWatcher implements TextWatcher {
	final ProfileView view;

	CitySearchWatcher(ProfileView parent) {
		view = parent;
	}

	/**
	 * Only onTextChanged acts; the other two callbacks exist because TextWatcher requires them.
	 */
	@Override
	public final void afterTextChanged(Editable editable) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String query = s.toString();
		if(null != query && !query.isEmpty()) {
			view.cityArea.setVisibility(View.INVISIBLE);
			view.cityListView.setVisibility(View.VISIBLE);
			// Each change to a non-empty query sends a new request, and ProfileViewPresenter
			// refills the city list when model address 33 changes.
			AdSlot pr = new AdSlot("User.getCityList", Build.MODEL);
			pr.setCity(query);
			view.sendMessage((byte) 24, pr);
		} else {
			view.cityArea.setVisibility(View.VISIBLE);
			view.cityListView.setVisibility(View.INVISIBLE);
		}
	}
}
