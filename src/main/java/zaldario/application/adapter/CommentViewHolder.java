package zaldario.application.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaldario.application.customViews.CircleImageView;

/**
 * Cached child views for one comment row. The adapter reference is kept but is not read here.
 */
final class CommentViewHolder {
	final CommentsAdapter adapter;
	// 标题
	TextView title;
	// 配图
	CircleImageView photo;
	// 问题图片
	ImageView picture;
	// 问题结果
	TextView name;
	// 分隔符
	TextView separator;
	// 上报答案
	TextView report;
	// 绑定答案
	TextView accept;
	// 已采纳标识
	ImageView acceptedBadge;
	// 修改时间
	TextView time;
	// 参考箭头
	ImageView arrow;
	// 删除按钮
	ImageView deleteButton;
	// 参照文字 绑定按钮layout
	RelativeLayout productLayout;

	CommentViewHolder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}
}
