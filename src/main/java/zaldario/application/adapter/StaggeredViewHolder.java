/*
 * Holds a staggered grid cell's photo view and its badge image view.
 */
package zaldario.application.adapter;

import android.widget.ImageView;

import com.bulletnoid.android.widget.StaggeredGridViewDemo.STGVImageView;

final class StaggeredViewHolder {
	STGVImageView photo;
	ImageView badge;
}
