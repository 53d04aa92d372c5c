/*
 * Reports a click on a marker's label to the overlay's listener, keyed by the mark index given at
 * construction.
 */
package zaldario.application.util;

import android.view.View;

import zaldario.com.data.NetTagInfo;

final class LabelClickListener implements View.OnClickListener {
    final MarkerOverlay owner;

    LabelClickListener(MarkerOverlay overlay, int index) {
        owner = overlay;
        this.index = index;
    }

    private final int index;

    /**
     * With no listener nothing happens; with tag data it reads the tag at the stored index,
     * otherwise it passes fixed values.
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
