/*
 * Handles the share action of a detail view. When the shared text is non-empty, it stores the
 * tag's product id, category id and product name, together with the detail view's image id, in the
 * shared AppState, and then sends message 67 up through the detail view. A null or empty text
 * makes the click do nothing.
 */
package zaldario.application.view.ui;

import android.text.TextUtils;
import android.view.View;

import zaldario.com.data.NetTagInfo;
import zaldario.com.product.AppState;

final class DetailShareClickListener implements View.OnClickListener {
    private final String content;
    private final NetTagInfo info;
    final DetailViewPlus detailView;

    DetailShareClickListener(DetailViewPlus detailview, String s, NetTagInfo netTagInfo) {
        detailView = detailview;
        content = s;
        info = netTagInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(content)) {
            AppState.getInstance().setProductInfo(info.getProductId(), detailView.tagData.getImageId(), info.getCategoryId(), info.getProductName());
            detailView.sendMessage((byte) 67, null);
        }
    }
}
