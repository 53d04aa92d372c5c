/*
 * Feeds the home list with OverlayItem rows. Each bind writes the item's image address into the
 * big photo's tag before starting a targetless loadImage call, and HomeImageLoadingListener
 * compares against that tag, so only the result for the row's current item is shown. The row also
 * shows avatar, like count, nickname, time, title and a solved or unsolved icon, and a
 * HomeItemClickListener on the big photo opens the detail screen. setItems replaces the data set
 * and addItems appends to it; neither notifies the list, so the caller must call
 * notifyDataSetChanged.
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
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.TimeFormatUtil;
import zaldario.com.util.Logger;
import zaldario.com.data.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示ListView的Adapter
 * 
 */
public class HomeListAdapter extends BaseAdapter {
	/**
	 * Tag
	 */
	final String tag = HomeListAdapter.class.getName();
	/**
	 * 此Adapter使用的数据集
	 */
	private List items = new ArrayList();
	/**
	 * 上下文
	 */
	Context context;
	/**
	 * 图像选项
	 */
	private DisplayImageOptions options;

	// 构造函数
	public HomeListAdapter(Context context) {
		super();
		this.context = context;
		// RGB_565 uses 2 bytes per pixel instead of 4, halving memory for the decoded bitmaps.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * 设定数据集
	 * 
	 * @param items
	 *            数据集
	 */
	public final void setItems(List items) {
		// The caller's list is kept by reference, and every element must be an OverlayItem because
		// getView casts each one.
		this.items = items;
	}

	/**
	 * 添加数据进入数据集
	 * @param items
	 */
	public final void addItems(List items) {
		this.items.addAll(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// These return the position itself, not the item, so the id of row 3 is 3.
		return position;
	}

	@Override
	public long getItemId(int key) {
		return key;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On reuse this new holder is discarded for the one stored in the view's tag.
		HomeViewHolder holder = new HomeViewHolder();

		OverlayItem mainImageInfo = (OverlayItem) items.get(position);
		
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = inflater.inflate(R.layout.home_listview_item, null);
			// 设置属性
			holder.typeIcon = (ImageView) rowView
					.findViewById(R.id.iv_homePhotoType);
			holder.bigPhoto = (ImageView) rowView
					.findViewById(R.id.iv_homeBigPhoto);
			holder.avatar = (ImageView) rowView.findViewById(R.id.ci_home_photo);
			holder.likes = (TextView) rowView
					.findViewById(R.id.tv_homePhoto_collectSize);
			holder.nickname = (TextView) rowView
					.findViewById(R.id.tv_homePhoto_name);
			holder.time = (TextView) rowView.findViewById(R.id.tv_homePhoto_time);
			holder.title = (TextView) rowView
					.findViewById(R.id.tv_homeBigPhoto_title);
			rowView.setTag(holder);
		} else {
			holder = (HomeViewHolder) rowView.getTag();
		}

		// 显示长宽
		Logger.debug(tag, "width:" + mainImageInfo.getWidth());
		Logger.debug(tag, "height:" + mainImageInfo.getHeight());

		
		// 显示时需要
		holder.bigPhoto.setTag(mainImageInfo.getImageUrl());
		
		ScreenMetrics.getScreenWidth();
		ScreenMetrics.getScreenWidth();
		mainImageInfo.getWidth();
		mainImageInfo.getHeight();
		// A new listener is set on every bind so a reused row opens its current item.
		holder.bigPhoto.setOnClickListener(new HomeItemClickListener(this,
				mainImageInfo));
		// 读取图片
		if (!TextUtils.isEmpty(mainImageInfo.getImageUrl())) {
			// This load has no target view, so the listener places the bitmap itself, only while
			// the big photo's tag still names its address.
			ImageLoader.getInstance()
					.loadImage(mainImageInfo.getImageUrl(),
							options, new HomeImageLoadingListener(this, holder));
		} else {
			// The placeholder is set directly without cropAndScale. Because the tag now holds this
			// empty address, a load still running for the row's previous item is dropped by the
			// listener.
			holder.bigPhoto.setImageResource(R.drawable.empty_photo);
		}

		if (!TextUtils.isEmpty(mainImageInfo.getProfileImageUrl())) {
			Logger.debug(tag, "mainImageInfo.getProfileImageUrl():"
					+ mainImageInfo.getProfileImageUrl());
			ImageLoader.getInstance().displayImage(
					mainImageInfo.getProfileImageUrl(), holder.avatar, options);
		} else {
			// Cancelling keeps a still-running avatar load for the previous item from replacing
			// the default face on a reused row.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			holder.avatar.setImageResource(R.drawable.face);
		}

		// 收藏数
		if (!TextUtils.isEmpty(mainImageInfo.getLikes())) {
			Logger.debug(tag,
					"mainImageInfo.getLikes():" + mainImageInfo.getLikes());
			holder.likes.setText(mainImageInfo.getLikes());
		} else {
			holder.likes.setText("");
		}

		// 时间
		if (mainImageInfo.getTime() != 0) {
			// The time is in seconds and is scaled to milliseconds for formatting.
			holder.time.setText(TimeFormatUtil.format(mainImageInfo
					.getTime() * 1000));
		} else {
			holder.time.setText("");
		}

		if (!TextUtils.isEmpty(mainImageInfo.getNickName())) {
			Logger.debug(tag,
					"mainImageInfo.getNickName():" + mainImageInfo.getNickName());
			holder.nickname.setText(mainImageInfo.getNickName());
		} else {
			holder.nickname.setText("");
		}

		// 标题
		if (!TextUtils.isEmpty(mainImageInfo.getTitle())) {
			holder.title.setText(mainImageInfo.getTitle());
		} else {
			holder.title.setText("");
		}

		if (!TextUtils.isEmpty(mainImageInfo.getStatus())) {
			// The value "0" means unsolved. Any other non-empty value shows the solved icon. An
			// empty value shows none.
			if ("0".equals(mainImageInfo.getStatus())) {
				holder.typeIcon.setImageResource(R.drawable.home_picture_unsolved);
			} else {
				holder.typeIcon.setImageResource(R.drawable.home_picture_solved);
			}
		} else {
			// Clearing the icon keeps a reused row from showing the previous item's status.
			holder.typeIcon.setImageDrawable(null);
		}

		return rowView;
	}

}
