/*
 * Holds the avatar, time, content and reply-line views of one comment row, so ImageCommentsAdapter
 * looks them up once per inflated row.
 */
package zaldario.application.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * <三级页面评论viewholder>
 *@ClassName: CommentViewHolder2
 */
final class CommentViewHolder2 {
	ImageView icon;
	TextView time;
	TextView content;
	TextView replyTo;
    final ImageCommentsAdapter adapter;

	CommentViewHolder2(ImageCommentsAdapter adapter) {
        this.adapter = adapter;
    }
}
