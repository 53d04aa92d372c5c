/*
 * Lists ScanResult messages as rows with text, time and avatar, reusing row views through a
 * MessageViewHolder kept as each row's tag. setMessages replaces the list by reference and
 * addMessages appends to the current one; neither notifies the list view. Each bound row gets a
 * fresh MessageClickListener, which uses the adapter's context to open a detail screen.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import zaldario.application.ui.R;
import zaldario.application.util.TimeFormatUtil;
import zaldario.application.view.ui.MessageView;
import zaldario.com.data.ScanResult;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private final String TAG = MessageAdapter.class.getName();
	Context context;
	/**
	 * setMessages may store null, which getCount treats as empty, but addMessages needs a non-null
	 * list.
	 */
	private List messages = new ArrayList();
	private DisplayImageOptions imageOptions;
	private MessageView messageView;

	public MessageAdapter(Context context, MessageView messageView) {
		super();
		this.context = context;
		this.imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		this.messageView = messageView;
	}

	public void setMessages(List money) {
		this.messages = money;
	}

	public void addMessages(List money) {
		// Appends into whatever list setMessages stored, so the caller's own list object changes
		// too.
		this.messages.addAll(money);

	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so a message cannot be fetched through the Adapter
		// interface.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ScanResult appMessage = (ScanResult) messages.get(position);
		MessageViewHolder holder;
		if (convertView == null) {
			// 当convertView = null时，必须要setTag，这样才能保证当convertView != null时，
			// 里面的组件对象也不为null
			convertView = LayoutInflater.from(context).inflate(R.layout.messageview_item, null);
			holder = new MessageViewHolder(this);
			holder.content = (TextView) convertView.findViewById(R.id.tv_message_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_message_time);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_message_photo);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// Each field is written only when present: empty content, a zero time or an empty avatar
		// URL leaves whatever a recycled row showed before.
		if(!TextUtils.isEmpty(appMessage.content)){
			holder.content.setText(appMessage.content);
		}
		if(appMessage.time!=0L){
			// The time is multiplied by 1000 before formatting, e.g. 1,600,000,000 becomes
			// 1,600,000,000,000.
			holder.time.setText(TimeFormatUtil.format(appMessage.time * 1000L));
		}
		if (!TextUtils.isEmpty(appMessage.getProfileImageUrl())) {
			Logger.debug(TAG, "appMessage.getProfileImageURL():" + appMessage.getProfileImageUrl());
			ImageLoader.getInstance().displayImage(appMessage.getProfileImageUrl(), holder.image, imageOptions);
		}
		convertView.setOnClickListener(new MessageClickListener(this, appMessage));
		return convertView;
	}
	
}
