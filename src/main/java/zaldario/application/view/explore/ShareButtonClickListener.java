/*
 * Acts on the detail screen's share button. For a photo with no stored product, it resets AppState
 * to that item and sends 71 to open the editor. Otherwise it shows the share panel, fading the
 * overlay in and sliding the panel up from its own height to zero, the reverse of the close
 * animation.
 */
package zaldario.application.view.explore;

import android.view.View;

import zaldario.application.util.AnimUtils;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;

final class ShareButtonClickListener implements View.OnClickListener {
    final NewDetailView view;

    ShareButtonClickListener(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        Product prod = view.currentPhoto;
        if (prod == null) {
            AppState.getInstance().reset();
            AppState.getInstance().setSelectedProduct(view.currentItem);
            AppState.getInstance().clearBitmap();
            view.sendMessage((byte) 71, null);
        } else {
            view.sharePanelContainer.setVisibility(View.VISIBLE);
            AnimUtils.fadeIn(view.sharePanelOverlay);
            int height = view.sharePanel.getHeight();
            AnimUtils.slideVertically(view.sharePanel, height, 0);
        }
    }
}
