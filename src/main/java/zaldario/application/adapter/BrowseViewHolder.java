package zaldario.application.adapter;

import android.widget.ImageView;

/**
 * 浏览Item ViewHolder
 * 
 */
public final class BrowseViewHolder {
	/**
	 * 构造函数的this参数
	 */
	final BrowseAdapter adapter;
	/**
	 * 图片View
	 */
	ImageView image;
	/**
	 * 小标签
	 */
	ImageView tagImage;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 */
	public BrowseViewHolder(BrowseAdapter adapter) {
		this.adapter = adapter;
	}
}
