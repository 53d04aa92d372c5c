/*
 * Caches a home row's views so HomeListAdapter finds them once per inflated row; bigPhoto's tag
 * also carries the row's image address.
 */
package zaldario.application.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HomeViewHolder {
	/**
	 * 类型
	 */
	ImageView typeIcon;
	/**
	 * 大照片
	 */
	ImageView bigPhoto;
	/**
	 * 小头像
	 */
	ImageView avatar;
	/**
	 * 收藏数
	 */
	TextView likes;

	/**
	 * 名字
	 */
	TextView nickname;
	/**
	 * 时间
	 */
	TextView time;
	/**
	 * 标题
	 */
	TextView title;

}
