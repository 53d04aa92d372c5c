/*
 * Shows a list of drawable resource ids as a grid of icons, one per cell. The icon list is
 * supplied whole through the constructor, and cells are recycled through an IconGroupViewHolder
 * kept in each view's tag. getItem and getItemId return fixed values, so callers must work from
 * positions.
 */
package zaldario.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zaldario.application.ui.R;

import java.util.ArrayList;
import java.util.List;

public final class IconGroupAdapter extends BaseAdapter {
	private List<Integer> icons = new ArrayList<Integer>();
	private Context context;

	/**
	 * 构造函数 传入上下文
	 * 
	 * @param context
	 *            传入上下文
	 */
	public IconGroupAdapter(Context context, List<Integer> icons) {
		this.context = context;
		// The caller's list replaces the empty default by reference; later changes to it show
		// after the caller calls notifyDataSetChanged.
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return icons.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On reuse this new holder is discarded for the one stored in the view's tag.
		IconGroupViewHolder holder = new IconGroupViewHolder(this);
		int resource = icons.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.icon_group_item_layout, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_category_icon);
			convertView.setTag(holder);
		} else {
			holder = (IconGroupViewHolder) convertView.getTag();
		}

		// Set on every bind so a reused cell shows the icon for its current position.
		holder.icon.setImageResource(resource);

		return convertView;
	}
}
