/*
 * Adapter that inflates one keyword row per entry of the given list and shows that entry's name,
 * casting each entry to LoginToken. Rows are recycled: a new row gets a KeywordViewHolder stored
 * as its tag, and a reused row reads that holder back instead of searching for its label again.
 */
package zaldario.application.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zaldario.application.ui.R;
import zaldario.com.data.LoginToken;

import java.util.List;

/**
 * List adapter showing each city's name; every item must be a LoginToken.
 */
public final class CityAdapter extends BaseAdapter 
{

	private Context context;
	private List items = null;


	public CityAdapter(Context context, List itemsList) {
		this.context = context;
		this.items = itemsList;

	}
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the list element; getItemId also uses
		// the plain position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		KeywordViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the layout params of the row layout's root are not
			// applied against the list.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_keyword, null);
			holder = new KeywordViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.keywordLabel);
			convertView.setTag(holder);
		} else {
			holder = (KeywordViewHolder) convertView.getTag();
			}

		if(position<=items.size())
		{
		LoginToken item =(LoginToken) items.get(position);
		holder.label.setText(item.getName());
		}
		return convertView;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
