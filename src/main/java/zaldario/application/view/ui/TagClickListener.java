/*
 * Handles a tap on one of the photo's tags. When the tag's name is non-empty, it stores the tag's
 * product id, category and name in AppState together with the current photo's image id, then sends
 * message 67 with no payload. An empty name makes the tap do nothing.
 */
package zaldario.application.view.ui;

import android.text.TextUtils;
import android.view.View;

import zaldario.com.product.AppState;
import zaldario.com.data.NetTagInfo;

final class TagClickListener implements View.OnClickListener {
    final DetailViewPlus detailView;
    private final NetTagInfo tagInfo;
    private final String tagName;

    TagClickListener(DetailViewPlus detailViewPlus, String str,
            NetTagInfo netTagInfo) {
        this.detailView = detailViewPlus;
        this.tagName = str;
        this.tagInfo = netTagInfo;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(tagName)) {
            AppState.getInstance().setProductInfo(tagInfo.getProductId(),
                    detailView.tagData.getImageId(), tagInfo.getCategoryId(), tagInfo.getProductName());
            detailView.sendMessage((byte) 67, null);
        }
    }
}
