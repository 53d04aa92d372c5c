/*
 * Shows Contact items as keyword rows with a product picture and a product name. The image and
 * label views are cached in a KeywordViewHolder set as the row's tag. Items come from a
 * constructor or from setItems and are held by reference; setItems does not notify the list. Both
 * constructors build the same ImageLoader options, with empty_photo shown while loading, for empty
 * URLs and on failure.
 */
package zaldario.application.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import zaldario.application.ui.R;
import zaldario.com.data.Contact;

import java.util.ArrayList;
import java.util.List;

public final class KeywordAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private DisplayImageOptions imageOptions;
	/**
	 * Starts with an empty list, so getCount is 0 until setItems supplies items.
	 */
	public KeywordAdapter(Context context) {
		super();
		this.items = new ArrayList();
		this.context = context;
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	public KeywordAdapter(Context context,List items) {
		super();
		this.context = context;
		this.items = items;
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	public void setItems(List items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view requests no rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Contact at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Contact item = (Contact) items.get(position);
		KeywordViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_keyword, null);

			holder = new KeywordViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.keywordImage);
			holder.label = (TextView) convertView.findViewById(R.id.keywordLabel);

			convertView.setTag(holder);
		} else {
			holder = (KeywordViewHolder) convertView.getTag();
		}
		// Always true for positions the list view requests, since they stay below getCount.
		if (position <= items.size()) {
			if (item != null) {
				// An empty name leaves the label unchanged, so a recycled row can keep an earlier
				// item's name.
				if (!TextUtils.isEmpty(item.getProductName())) {
					holder.label.setText(item.getProductName());
				}
			}
			// The image loads only when the product picture is non-empty. Otherwise a recycled row
			// keeps its old image.
			if (!TextUtils.isEmpty(item.getProductPicture())) {
				ImageLoader.getInstance().displayImage(item.getProductPicture(), holder.image, imageOptions);
			}
		}

		return convertView;
	}

}
