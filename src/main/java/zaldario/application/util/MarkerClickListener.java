package zaldario.application.util;

import android.view.View;

import zaldario.com.data.NetTagInfo;

final class MarkerClickListener implements View.OnClickListener {
    final MarkerOverlay owner;

    MarkerClickListener(MarkerOverlay overlay, int index) {
        owner = overlay;
        this.index = index;
    }

    private final int index;

    /**
     * With the photo's tags, passes the tagged product's ids for this index. Without it, passes fixed
     * placeholder ids.
     */
    public final void onClick(View view) {
        if (owner.listener != null) {
            if (owner.tagData != null) {
                NetTagInfo data = (NetTagInfo) owner.tagData.getTags().get(index);
                owner.listener.onMarkerSelected(index, data.getProductId(), owner.tagData.getImageId(), data.getCategoryId(), data.getProductName());
            } else {
                owner.listener.onMarkerSelected(index, "1", "0", "0", null);
            }
        }
    }
}
