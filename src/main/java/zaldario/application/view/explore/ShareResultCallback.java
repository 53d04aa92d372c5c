package zaldario.application.view.explore;

import zaldario.application.util.MarkerListener;
import zaldario.com.product.AppState;

/**
 * When a marker is picked, its four strings are stored as the product info and the product screen (67)
 * is opened.
 */
final class ShareResultCallback implements MarkerListener {
    final NewDetailView view;

    ShareResultCallback(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onMarkerSelected(int position, String productId, String imageId, String categoryId, String productName) {
        AppState.getInstance().setProductInfo(productId, imageId, categoryId, productName);

        view.sendMessage((byte) 67, null);
    }
}
