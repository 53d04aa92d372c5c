/*
 * Row holder for CityAdapter that keeps the row's label view, so recycled rows skip findViewById.
 */
package zaldario.application.view.base;

import android.widget.TextView;

final class KeywordViewHolder 
{
	TextView label = null;
	final CityAdapter adapter;

	KeywordViewHolder(CityAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
