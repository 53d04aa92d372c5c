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
     * With venue data, passes the tagged photo's ids for this index. Without it, passes fixed
     * placeholder ids.
     */
    public final void onClick(View view) {
        if (owner.listener != null) {
            if (owner.tagData != null) {
                NetTagInfo data = (NetTagInfo) owner.tagData.getTags().get(index);
                String designerId = data.getProductId();
                data.getProductId();
                // The venue name is passed in the venueId slot.
                owner.listener.onMarkerSelected(index, designerId, owner.tagData.getImageId(), data.getCategoryId(), data.getProductName());
            } else {
                owner.listener.onMarkerSelected(index, "1", "0", "0", null);
            }
        }
    }
}
