/*
 * Holds a cell's icon view, kept in the cell's tag by IconGroupAdapter.
 */
package zaldario.application.adapter;

import android.widget.ImageView;

final class IconGroupViewHolder {
	final IconGroupAdapter adapter;
	ImageView icon;

	IconGroupViewHolder(IconGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
