/*
 * Presenter of the detail view. Event 6 brings the shown photo's details: the presenter sets the
 * banners by owner, measures the current page and builds the marker overlay over the content view.
 * Event 8 brings the share result: it closes the progress dialog and the share panel, then passes
 * the result to the share call chosen by shareMode, or shows a failure toast. onHide unregisters
 * and drops queued handler messages.
 */
package zaldario.application.view.explore;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.Toast;

import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.util.AnimUtils;
import zaldario.application.util.MarkerOverlay;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Venue;
import zaldario.com.product.AppState;

final class NewDetailViewCallback extends ViewPresenter {
    final NewDetailView view;

    NewDetailViewCallback(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final ViewPresenter getPresenter() {
        return view.callback;
    }

    @Override
    public final void onDataChanged(int eventType) {
        switch (eventType) {
            case 6: {
                // detail keeps this value; the share requests and event 8 read it later.
                view.detail = (Venue) view.callback.getPresenter().getModel().getData(6);
                if (view.detail != null) {
                    // Banners are shown only when the photo's owner is not the login user; with no
                    // login user this throws.
                    if (!(view.detail.getOwnerId()).equals(AppState.getInstance().getLoginUser().getUserId())) {
                        view.menuBanner.setVisibility(View.VISIBLE);
                        view.bottomBanner.setVisibility(View.VISIBLE);
                        view.authorLabel.setText(view.detail.getNickName());
                    } else {
                        view.menuBanner.setVisibility(View.INVISIBLE);
                        view.bottomBanner.setVisibility(View.INVISIBLE);
                    }

                    View current = view.flipper.getCurrentView();
                    // The page is rendered into its drawing cache so its pixel size can be stored
                    // on detail before the overlay is built with AppState's scale.
                    current.buildDrawingCache();
                    Bitmap pageBitmap = current.getDrawingCache();

                    view.detail.setImageSize(new Point(pageBitmap.getWidth(), pageBitmap.getHeight()));

                    view.markerOverlay = new MarkerOverlay(view.context, view.detail, view.contentView, AppState.getInstance().getScale());
                    view.markerOverlay.setListener(new ShareResultCallback(view));
                }
            }
            break;
            case 8: {
                PostalAddress share = (PostalAddress) view.callback.getPresenter().getModel().getData(8);
                if (view.progressDialog != null) {
                    view.progressDialog.dismiss();
                }
                // These are the same closing steps as in NewDetailView.handleDetailClick.
                AnimUtils.fadeOutThen(view.sharePanelOverlay, new SharePanelHideCallback(view));
                int height = view.sharePanel.getHeight();
                AnimUtils.slideVertically(view.sharePanel, 0, height);

                // showPage sets imageUrl, so it is null only before any page has been shown.
                if (view.imageUrl != null && share != null) {
                    View current = view.flipper.getCurrentView();
                    current.buildDrawingCache();
                    Bitmap pageBitmap = current.getDrawingCache();

                    Bitmap thumbnail = Bitmap.createScaledBitmap(pageBitmap, 108, 108, true);
                    int mode = view.shareMode;
                    // The share SDK of the mode's target gets the photo's title, link and picture.
                    share.setImageUrl(view.detail.getImageUrl());
                    WXEntryActivity entry = (WXEntryActivity) view.context;
                    // Modes 2 and 4 share as a web article, with 4 passing true; 3 calls
                    // shareWeibo and 1 calls shareQzone. Any other mode, such as the starting 100,
                    // shares nothing and shows no toast.
                    if (mode == 2 || mode == 4) {
                        entry.shareWebpageArticle(mode == 4, share);
                    } else if (mode == 3) {
                        entry.shareWeibo(share.getShareTitle(), share.getShareTitle(), share.getShareUrl(), share.getShareTitle(), share.getImageUrl());
                    } else if (mode == 1) {
                        entry.shareQzone(share.getShareTitle(), share.getShareTitle(), share.getShareUrl(), share.getImageUrl());
                    }
                } else {
                    Toast.makeText(view.context, view.getResources().getString(R.string.app_share_failure),
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    @Override
    public final void onShow() {
        view.callback.register();
        view.selfRef.initViews();
    }

    @Override
    public final void onHide() {
        view.callback.unregister();
        // handler is null if initViews never ran; removing 1 and 2 keeps queued messages from
        // running after the view is hidden.
        if (view.handler != null) {
            view.handler.removeMessages(1);
            view.handler.removeMessages(2);
        }
    }
}
