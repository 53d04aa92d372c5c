package zaldario.application.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import zaldario.application.view.ui.WebViewProductActivity;
import zaldario.com.data.DeviceRecord;
import zaldario.com.product.AppState;

/**
 * Opening a product link. A product id takes priority and hands the product to the detail view.
 * Otherwise the web URL is opened as a web page.
 */
final class ProductClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	private final DeviceRecord item;

	ProductClickListener(CommentsAdapter adapter, DeviceRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if(!TextUtils.isEmpty(item.getProductId())){
			AppState.getInstance().setProductInfo(item.getProductId(),
					item.getBrandId(), item.getCategoryId(), item.getProductName());
			// Message code 67 is handled by DetailViewPlus. No payload is sent, because the data
			// goes through AppState.
			adapter.detailView.sendMessage((byte) 67, null);
		}else if (!TextUtils.isEmpty(item.getWebUrl())) {
			Intent intent = new Intent();
			intent.setClass(adapter.context,
					WebViewProductActivity.class);
			intent.putExtra("productUrl", item.getWebUrl());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.context.startActivity(intent);
		}
	}
}
