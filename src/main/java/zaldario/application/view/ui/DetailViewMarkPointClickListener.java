package zaldario.application.view.ui;

import android.text.TextUtils;
import android.view.View;

import zaldario.com.data.NetTagInfo;
import zaldario.com.product.AppState;

/** A tag mark on the picture: opens its product (message 67); a tag without a name does nothing. */
class DetailViewMarkPointClickListener implements View.OnClickListener {
	final DetailView detailView;
	private final String tagName;
	private final NetTagInfo tagInfo;

	DetailViewMarkPointClickListener(DetailView detailView, String tagName, NetTagInfo tagInfo) {
		this.detailView = detailView;
		this.tagName = tagName;
		this.tagInfo = tagInfo;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty treats null and "" alike, so an unnamed tag sets no product and sends
		// nothing.
		if (!TextUtils.isEmpty(tagName)) {
			// The product screen reads these fields back from AppState, so they are stored before
			// message 67 is sent.
			AppState.getInstance().setProductInfo(tagInfo.getProductId(), detailView.tagData.getImageId(),
					tagInfo.getCategoryId(), tagInfo.getProductName());
			detailView.sendMessage((byte) 67, null);
		}
	}
}
