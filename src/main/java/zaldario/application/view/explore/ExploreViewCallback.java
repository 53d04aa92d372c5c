/*
 * Presenter of the explore view: it registers and runs initViews on show, and clears the items and
 * the ready flag on hide. onDataChanged reads model data by event number. Event 36 stores the user
 * info and reloads the profile image. Event 22 replaces the grid items, shares them through
 * AppState and rebuilds the adapter; when AppState is ready it also refreshes the three counters.
 */
package zaldario.application.view.explore;

import android.widget.TextView;

import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.view.base.ImageGridAdapter;
import zaldario.com.data.Order;
import zaldario.com.data.SyncState;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;
import zaldario.com.product.ProductStore;

import java.util.ArrayList;

final class ExploreViewCallback extends ViewPresenter {
    final ExploreView view;

    ExploreViewCallback(ExploreView view) {
        this.view = view;
    }

    @Override
    public final ViewPresenter getPresenter() {
        return view.callback;
    }

    @Override
    public final void onDataChanged(int eventType) {
        // ready is a Boolean unboxed here; it is false before initViews and after onHide, so
        // events in those windows are dropped.
        if (view.ready) {
            switch (eventType) {
                case 36: {
                    // A null result leaves the stored user info and the image unchanged.
                    Order profile = (Order) view.callback.getPresenter().getModel().getData(36);
                    if (profile != null) {
                        AppState.getInstance().setUserInfo(profile);
                        view.loadProfileImage();
                    }
                }
                break;
                case 22: {
                    ArrayList photos = (ArrayList) view.callback.getPresenter().getModel().getData(22);

                    // Old items are cleared even when the new list is null, so a null result
                    // empties the grid.
                    view.items.clear();
                    if (photos != null) {
                        for (int i = 0; i < photos.size(); i++) {
                            view.items.add((SyncState) photos.get(i));
                        }
                        AppState.getInstance().setPhotos(photos); // share data
                    }
                    // Media ids are passed as strings, one per item, in list order.
                    String[] ids = new String[view.items.size()];
                    for (int i = 0; i < view.items.size(); i++) {
                        ids[i] = Integer.toString(((SyncState) view.items.get(i)).getId());
                    }

                    // Each event 22 builds a new adapter rather than updating the old one.
                    view.adapter = new ImageGridAdapter(view.context, view.items, ids, view.gridView);
                    view.gridView.setAdapter(view.adapter);

                    // The counters start again at each event 22.
                    if (AppState.getInstance().getReady()) {
                        view.signedCount = 0;
                        view.sharedCount = 0;
                        TextView explore_count = (TextView) view.findViewById(R.id.Image_count);
                        if (view.items != null)
                            explore_count.setText(Integer.toString(view.items.size()));

                        TextView explore_signBtn = (TextView) view.findViewById(R.id.Image_signBtn);
                        for (int i = 0; i < view.items.size(); i++) {
                            SyncState item = (SyncState) view.items.get(i);

                            // Example: 5 items, 3 of which have a stored product and 1 of those a
                            // favorite, show 5, 3 and 1.
                            Product photo = ProductStore.getInstance().findProduct(item);
                            if (photo != null) {
                                view.signedCount++;
                                if (photo.favorite) {
                                    view.sharedCount++;
                                }
                            }
                        }
                        explore_signBtn.setText(Integer.toString(view.signedCount));
                        TextView explore_shareBtn = (TextView) view.findViewById(R.id.Image_shareBtn);
                        explore_shareBtn.setText(Integer.toString(view.sharedCount));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onShow() {
        // Registration comes before initViews, which sends the first data requests.
        view.callback.register();
        view.selfRef.initViews();
    }

    @Override
    public final void onHide() {
        // The adapter is emptied and notified so the grid drops its cells; ready then goes false
        // so later events are ignored.
        if (view.items != null) {
            view.items.clear();
            view.items = null;
            if (view.adapter != null) {
                view.adapter.clear();
                view.adapter.notifyDataSetChanged();
            }
        }
        view.ready = false;
        view.callback.unregister();
    }

}
