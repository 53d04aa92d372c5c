/*
 * Binds a list of MeasurementRecord comments to list rows, each showing an avatar, a formatted
 * time, the text and a reply line. getView inflates image_comments_item only when no row is
 * recycled and keeps its child views in a CommentViewHolder2 stored as the row's tag. It then
 * rebinds every field on each call. setComments swaps the list without notifying the list view, so
 * callers must call notifyDataSetChanged afterwards.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import zaldario.application.ui.R;
import zaldario.application.util.TimeFormatUtil;
import zaldario.com.data.MeasurementRecord;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <三级页面评论adapter>
 *@ClassName: ImageCommentsAdapter
 */
public final class ImageCommentsAdapter extends BaseAdapter {

	private final String TAG = "ImageCommentsAdapter";
	private Context context;
	/**
	 * Must not be null, because getCount and getItem read it directly.
	 */
	private List comments = new ArrayList();
	DisplayImageOptions imageOptions;

	/**
	 * <构造方法>
	 * 
	 * @param context
	 */
	public ImageCommentsAdapter(Context context) {
		super();
		this.context = context;
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer()).build();
	}

	/**
	 * <设置评论数据>
	 * 
	 * @param imageComments
	 */
	public void setComments(List imageComments) {
		this.comments = imageComments;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return comments.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeasurementRecord imageComments = (MeasurementRecord) comments.get(position);
		// Only a freshly inflated row gets a new holder; recycled rows reuse the one already
		// stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.image_comments_item, null);
			CommentViewHolder2 holder = new CommentViewHolder2(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_reply_comment_photo);
			holder.time = (TextView) convertView.findViewById(R.id.tv_reply_comment_time);
			holder.content = (TextView) convertView.findViewById(R.id.tv_reply_content);
			holder.replyTo = (TextView) convertView.findViewById(R.id.tv_reply_to_replyer);
			convertView.setTag(holder);
		}
		CommentViewHolder2 viewHolder = (CommentViewHolder2) convertView.getTag();
		Logger.debug(TAG, "imageComments.getProfileImageURL():"+imageComments.getProfileImageUrl());
		
		// A null or empty avatar URL makes ImageLoader show empty_photo through the options'
		// showImageForEmptyUri.
		ImageLoader.getInstance().displayImage(imageComments.getProfileImageUrl(), viewHolder.icon, imageOptions);
		
		// The stored time is multiplied by 1000 before formatting, e.g. 1,500,000,000 becomes
		// 1,500,000,000,000; the long literal keeps the product from overflowing int.
		viewHolder.time.setText(TimeFormatUtil.format(imageComments.getTime() * 1000L));
		viewHolder.content.setText(imageComments.getContent());
		if (getCount() == 0) {

		} else {
			// A non-empty replyTo fills the format string with the commenter's and the replied-to
			// nickname; otherwise only the commenter's nickname is shown. Both branches set the
			// text, so a recycled row never keeps an earlier reply line.
			if (!TextUtils.isEmpty(imageComments.getReplyTo())) {
				viewHolder.replyTo.setText(String.format(context.getResources().getString(R.string.detail_publish_reply_item_values), imageComments.getNickName(), 
						imageComments.getReplyNickName()));
			} else {
				viewHolder.replyTo.setText(imageComments.getNickName());
			}
		}
		return convertView;
	}

}
