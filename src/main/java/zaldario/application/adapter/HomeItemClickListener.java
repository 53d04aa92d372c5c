/*
 * Opens a detail screen for a tapped home item, passing its image id as the "imageID" extra. Type
 * "2" opens DetailActivityPlus and type "1" opens DetailActivity; an empty or any other type does
 * nothing.
 */
package zaldario.application.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import zaldario.application.view.ui.DetailActivity;
import zaldario.application.view.ui.DetailActivityPlus;
import zaldario.com.data.OverlayItem;

final class HomeItemClickListener implements View.OnClickListener {
	final HomeListAdapter adapter;
	private final OverlayItem item;

	HomeItemClickListener(HomeListAdapter adapter, OverlayItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (!TextUtils.isEmpty(item.getImageType())) {
			// 进行下一个Activity
			if ("2".equals(item.getImageType())) {
				Intent intent = new Intent(adapter.context, DetailActivityPlus.class);
				// 开启activity
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("imageID", item.getImageId());
				adapter.context.startActivity(intent);
			} else if ("1".equals(item.getImageType())) {
				Intent intent = new Intent(adapter.context, DetailActivity.class);
				// NEW_TASK lets startActivity work when the adapter's context is not an Activity,
				// such as an application context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("imageID", item.getImageId());
				adapter.context.startActivity(intent);
			}
		}
	}
}
