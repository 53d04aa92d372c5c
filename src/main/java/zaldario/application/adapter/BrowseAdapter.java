/*
 * Feeds a grid of ImageInfo photos, each cell a square a quarter of the screen wide. Each bind
 * cancels the cell's old load, clears its click listener and starts a new load.
 * BrowseImageLoadingListener attaches a BrowseImageClickListener once the picture arrives, so a
 * cell is clickable only after its own image has loaded. The context, browse view, callback and
 * progress dialog fields are package-visible because those listeners read them through the
 * adapter, and the click listener writes a new dialog back into progressDialog.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;


import zaldario.application.ui.R;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.view.ui.PhotoBrowseView;
import zaldario.com.util.Logger;
import zaldario.com.product.ImageInfo;

import java.util.ArrayList;

public class BrowseAdapter extends BaseAdapter {
	/**
	 * Tag
	 */
	final String tag = BrowseAdapter.class.getName();
	/**
	 * 构造函数参数
	 */
	Context context;
	/**
	 * 显示的集合
	 */
	private ArrayList<ImageInfo> items = new ArrayList<ImageInfo>();
	/**
	 * 图像读取Options
	 */
	private DisplayImageOptions options;
	/**
	 * 照片浏览View
	 */
	PhotoBrowseView view;
	/**
	 * OnPhotoCheckListener
	 */
	OnPhotoCheckListener callback;
	/**
	 * 进度bar
	 */
	ProgressDialog progressDialog;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public BrowseAdapter(Context context, PhotoBrowseView view,
			OnPhotoCheckListener callback, ProgressDialog progressDialog) {
		this.context = context;
		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory
		// for the grid's thumbnails.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		this.view = view;
		this.callback = callback;
		this.progressDialog = progressDialog;
	}

	/**
	 * 替换显示的集合
	 * 
	 * @param newItems
	 *            新的集合
	 */
	public final void updateItems(ArrayList<ImageInfo> newItems) {
		// The list is cleared before addAll, so if addAll throws (for example on a null argument)
		// the grid ends up empty rather than unchanged; notifyDataSetChanged still runs in either
		// case.
		try {
			items.clear();
			items.addAll(newItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * 返回显示的数目
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 无作用的方法
	 */
	@Override
	public Object getItem(int position) {
		// Callers cannot get a photo or id through the adapter API, so anything needing the photo
		// gets it from the listeners that capture it at bind time.
		return null;
	}

	/**
	 * 无作用的方法
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 获得当前的View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageInfo photo = items.get(position);
		BrowseViewHolder vh;
		// 如果View没有生成
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_browse_item, null);
			vh = new BrowseViewHolder(this);
			// 图片识别
			vh.image = (ImageView) convertView.findViewById(R.id.iv_browse_pic);
			vh.tagImage = (ImageView) convertView
					.findViewById(R.id.iv_browse_pic_tag);
			convertView.setTag(vh);
		} else {
			vh = (BrowseViewHolder) convertView.getTag();
		}
		// 设定布局属性
		ViewGroup.LayoutParams params = vh.image.getLayoutParams();
		// Integer division, e.g. a 1080 px wide screen gives 270 px cells; the height copies the
		// width to keep the cell square.
		params.width = ScreenMetrics.getScreenWidth() / 4;
		params.height = params.width;
		Logger.debug(tag, "params.height:" + params.height);
		vh.image.setLayoutParams(params);
		// A reused cell may still have a load running for its previous photo, so it is cancelled
		// before the new one starts.
		try {
			// 停止读取图片设置图片
			ImageLoader.getInstance().cancelDisplayTask(vh.image);
			// The cell's new listener comes with its new picture.
			vh.image.setOnClickListener(null);
			// 读取地址
			String url = "";
			// A non-null tag is used as the load address in place of the file path, and that
			// address is what the click listener later reads the bitmap from.
			if (photo.tag != null) {
				url = photo.tag;
			} else {
				url = photo.path;
				Logger.debug(tag, "path:" + url);
			}
			// 读取图片设置图片
			ImageLoader.getInstance().displayImage(url, vh.image, options,
					new BrowseImageLoadingListener(this, vh, photo));
		} catch (Exception e) {
			Logger.debug(tag, e.getMessage());
		}
		// 根据是否被选中设置图标
		if (photo.selected) {
			// 被选中设定选中图标
			vh.tagImage.setImageResource(R.drawable.browse_image_tag_2x);
		} else {
			// 没被选中设定透明图
			vh.tagImage.setImageResource(0);
		}
		return convertView;
	}
}
