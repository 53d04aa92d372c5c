/*
 * Keeps a message row's content, time and image views so MessageAdapter looks them up once per
 * inflated row.
 */
package zaldario.application.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * <对消息页面对应的ViewHolder进行定义>
 *@ClassName: MessageViewHolder
 */
public final class MessageViewHolder {
	TextView content;
	TextView time;
	ImageView image;
    final MessageAdapter adapter;
    
	public MessageViewHolder(MessageAdapter item) {
        adapter = item;
    }

}
