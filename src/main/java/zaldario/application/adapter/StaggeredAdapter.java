/*
 * Fills a staggered grid with OverlayItem pictures. Each cell shows a picture sized from the item,
 * a solved or unsolved badge and optional pin marks. getView binds the cell and starts the image
 * load with a StaggeredImageLoadingListener that receives the cell's root layout. addBookMark is a
 * static helper that takes an item, a layout and a bitmap, scales the item's pin rectangle to the
 * cell and adds a mark icon plus an optional text label to that layout. Each rebind first clears
 * the layout's children after the first two, so marks from an earlier item do not pile up.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bulletnoid.android.widget.StaggeredGridViewDemo.STGVImageView;

import zaldario.application.ui.R;
import zaldario.application.util.MarqueeTextView;
import zaldario.application.util.ScreenMetrics;
import zaldario.com.data.OverlayItem;
import zaldario.com.product.Mark;
import zaldario.com.util.Logger;

import java.util.List;

/**
 * 
 * 瀑布流样式数据适配
 */
public final class StaggeredAdapter extends BaseAdapter {
	
	private final String TAG = "StaggerdAdapter";
	
	Context context;
	/**
	 * Held by reference and must not be null; setItems swaps it without notifying the grid.
	 */
	private List staggeredItems;

	private DisplayImageOptions imageOptions;

	public StaggeredAdapter(Context context, List items) {
		super();
		this.context = context;
		this.staggeredItems = items;
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();
		
	}

	/**
	 * 在图片上添加标记点，标记文字不为空时在标记点旁显示文字
	 */
	static void addBookMark(StaggeredAdapter adapter, OverlayItem item, RelativeLayout layout, Bitmap bitmap) {
		// Items whose pin state is 1 get no mark at all.
		if (item.getPinState() != 1) {
			Logger.debug("StaggerdAdapter", "enter addBookMark");
			Logger.debug("StaggerdAdapter", "mainImage.getThumbImageURL:" + item.getImageUrl());
			Logger.debug("StaggerdAdapter", "DensityUtil.getScreenWidth() / 2 " + ScreenMetrics.getScreenWidth() / 2);
			// Cell width is half the screen minus 1.5 margins, e.g. 1080 px with a 12 px margin
			// gives 540 - 18 = 522 px.
			float width = (float) (ScreenMetrics.getScreenWidth() / 2
					- 1.5 * adapter.context.getResources().getDimensionPixelSize(R.dimen.stgv_margin));
			// The cell height keeps the item's aspect ratio: a 1044 by 2000 item at width 522
			// scales by 2.0 to a height of 1000.
			float scale = item.getWidth() / width;
			int height = (int) (item.getHeight() / scale);
			Logger.debug("StaggerdAdapter", "scale:" + scale);
			Logger.debug("StaggerdAdapter", "width:" + width);
			Logger.debug("StaggerdAdapter", "height" + height);
			// The mark is 32 dp converted to pixels, e.g. 48 px at 240 dpi.
			int markSize = (int) (32.0F * ScreenMetrics.getDensityDpi() / 160.0F);
			Logger.debug("StaggerdAdapter", "markSize:" + markSize);
			Point size = new Point(markSize, markSize);
			Paint paint = new Paint();
			// Used only to measure the label text, at a text size of 8 px.
			paint.setTextSize(8.0F);
			Point viewSize = new Point((int) width, height);
			String markText = item.getPinText();
			Logger.debug("StaggerdAdapter", "mainImage.getPinPosition() rect.left:" + item.getPinPosition().left);
			Logger.debug("StaggerdAdapter", "mainImage.getPinPosition() rect.right:" + item.getPinPosition().right);
			Logger.debug("StaggerdAdapter", "mainImage.getPinPosition() rect.top:" + item.getPinPosition().top);
			Logger.debug("StaggerdAdapter", "mainImage.getPinPosition() rect.bottom:" + item.getPinPosition().bottom);
			// 将原图上的标记位置换算到缩略图显示尺寸上
			RectF rect = Mark.fitRectToImage(item.getPinPosition(), new Point(bitmap.getWidth(), bitmap.getHeight()), new Point((int) width, height));
			Logger.debug("StaggerdAdapter", "rect.left:" + rect.left);
			Logger.debug("StaggerdAdapter", "rect.right:" + rect.right);
			Logger.debug("StaggerdAdapter", "rect.top:" + rect.top);
			Logger.debug("StaggerdAdapter", "rect.bottom:" + rect.bottom);
			ImageView markView = new ImageView(adapter.context);
			markView.setImageResource(R.drawable.mark_point);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(markSize, markSize);
			// These margins put the mark's centre on the rectangle's centre: a centre of (200,
			// 300) with a 48 px mark gives left 176 and top 276.
			params.leftMargin = (int) rect.centerX() - size.x / 2;
			params.topMargin = (int) rect.centerY() - size.y / 2;
			Logger.debug("StaggerdAdapter", "rect.centerX():" + rect.centerX());
			Logger.debug("StaggerdAdapter", "rect.centerY():" + rect.centerY());
			Logger.debug("StaggerdAdapter", "size.x / 2:" + size.x / 2);
			Logger.debug("StaggerdAdapter", "size.y / 2:" + size.y / 2);
			Logger.debug("StaggerdAdapter", "param.leftMargin:" + params.leftMargin);
			Logger.debug("StaggerdAdapter", "param.topMargin:" + params.topMargin);
			layout.addView(markView, params);
			if (!TextUtils.isEmpty(markText)) {
				// Label width is the measured text plus 24, scaled by dpi/160. The label's left
				// edge sits 4 dp inside the mark's right edge.
				float textWidth = (paint.measureText(markText, 0, markText.length()) + 24.0F) * ScreenMetrics.getDensityDpi() / 160.0F;
				float textLeft = rect.centerX() + size.x / 2 - 4.0F * ScreenMetrics.getDensityDpi() / 160.0F;
				// 文字超出右边界且标记点在右半边时，文字显示在标记点左侧
				boolean alignLeft = false;
				// With a 522 px cell, a 48 px mark at centre 450 and 240 dpi, textLeft is 450 + 24
				// - 6 = 468. A label 100 wide ends at 568, past 522, and 450 > 261, so the label
				// flips to the left.
				if (textLeft + textWidth > viewSize.x && rect.centerX() > viewSize.x / 2) {
					alignLeft = true;
				}
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, markSize);
				if (alignLeft) {
					// When flipped, the label ends 4 dp inside the mark's left edge. In the
					// example, markLeft is 450 - 24 + 6 = 432, so rightMargin is 522 - 432 = 90
					// and leftMargin is 432 - 100 = 332.
					int markLeft = (int) (rect.centerX() - size.x / 2 + 4.0F * ScreenMetrics.getDensityDpi() / 160.0F);
					textParams.rightMargin = viewSize.x - markLeft;
					textParams.leftMargin = (int) (markLeft - textWidth);
				} else {
					textParams.leftMargin = (int) textLeft;
					// The large negative right margin gives the label room past the cell's right
					// edge when it is measured, instead of narrowing it to what is left of the
					// cell.
					textParams.rightMargin = -1000;
				}
				// The label's top is 16 dp above the mark centre, half of the 32 dp mark, so label
				// and mark start on the same row.
				textParams.topMargin = (int) (rect.centerY() - 16.0F * ScreenMetrics.getDensityDpi() / 160.0F);
				MarqueeTextView textView = new MarqueeTextView(adapter.context);
				textView.setBackgroundResource(alignLeft ? R.drawable.mark_box_r : R.drawable.mark_box);
				textView.setSingleLine();
				textView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
				textView.setMarqueeRepeatLimit(1);
				textView.setText(markText);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(8.0F);
				layout.addView(textView, textParams);
			}
		}
	}

	public void setItems(List items) {
		this.staggeredItems = items;
	}
	
	@Override
	public int getCount() {
		return staggeredItems.size();
	}

	@Override
	public Object getItem(int position) {
		return staggeredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is built on every call but kept only for newly inflated cells; recycled cells
		// take the one stored in their tag.
		StaggeredViewHolder holder = new StaggeredViewHolder();//仅对该对象里面的组件进行放置或者初始化，不做其他操作！
		OverlayItem item = (OverlayItem) staggeredItems.get(position);
		
		if (convertView == null) {
			//当convertView = null时，必须要setTag，这样才能保证当convertView != null时，里面的组件对象也不为null
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infos_list, null);
			holder.photo = (STGVImageView) convertView.findViewById(R.id.news_pic);//图片显示
			holder.badge = (ImageView) convertView.findViewById(R.id.iv_stgv_badge);
			convertView.setTag(holder);//这一步至关重要
		}else{
			holder = (StaggeredViewHolder) convertView.getTag();
		}
		// Looked up on every bind because the holder does not cache it. The marks are added to
		// this layout, after its picture and badge; those of the cell's earlier item go.
		RelativeLayout rootLayout = (RelativeLayout) convertView.findViewById(R.id.RL_root_view);
		// Children 0 and 1 are kept; when exactly two remain, removeViews(2, 0) removes nothing.
		rootLayout.removeViews(2, rootLayout.getChildCount() - 2);
		
		holder.photo.mWidth = item.getWidth();
		holder.photo.mHeight = item.getHeight();
		// A new click listener is set on each bind, so a recycled cell opens its current item.
		holder.photo.setOnClickListener(new OpenDetailClickListener(this, item));
		
		// Status "0" shows the unsolved badge and any other non-empty status shows the solved one.
		// An empty status clears the badge, so a recycled cell shows none.
		if(!TextUtils.isEmpty(item.getStatus())){
			if("0".equals(item.getStatus())){
				holder.badge.setImageResource(R.drawable.home_picture_unsolved);
			}else{
				holder.badge.setImageResource(R.drawable.home_picture_solved);
			}
		} else {
			holder.badge.setImageDrawable(null);
		}
		
		// The listener receives the item and this cell's root layout, the same layout just cleared
		// of earlier marks.
		ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.photo, imageOptions, new StaggeredImageLoadingListener(this, item, rootLayout));
		
		return convertView;
	}
	
	
}
