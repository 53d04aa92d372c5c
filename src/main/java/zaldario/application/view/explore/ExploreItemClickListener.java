package zaldario.application.view.explore;

import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.SyncState;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;
import zaldario.com.product.ProductStore;

/**
 * The branch follows AppState's profile-picture pick, which opens 80, then the view's ready, set once its views
 * are up, which opens detail 73; otherwise a new item goes to edit 71.
 */
final class ExploreItemClickListener implements AdapterView.OnItemClickListener {
    final ExploreView view;

    ExploreItemClickListener(ExploreView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // position indexes items directly, so it must match the adapter order.
        SyncState item = (SyncState) view.items.get(position);
        if (AppState.getInstance().getPickingProfileImage()) {
            AppState.getInstance().setSelectedProduct(item);
            view.sendMessage((byte) 80, null);
        } else if (view.ready) {
            AppState.getInstance().setSelectedProduct(item);
            view.sendMessage((byte) 73, null);
        } else {
            Product product = ProductStore.getInstance().findProduct(item);
            if (product == null) {

                Product created = AppState.getInstance().createProduct(item);
                AppState.getInstance().setCurrentProduct(created);
                AppState.getInstance().createProduct(item);
                view.sendMessage((byte) 71, null);
            } else {
                // Nothing sets AppState's ready, so this check never passes.
                if (AppState.getInstance().getReady()) {
                    AppState.getInstance().setCurrentProduct(product);
                    view.sendMessage((byte) 66, null);
                }
            }
        }
    }
}
