/*
 * Dispatches taps in the share popup to one of four targets, each through the static
 * DetailViewPlus.wxEntryActivity once it is confirmed to be a WXEntryActivity. share_weixin and
 * share_pengyou install wxHandler as the callback and pass the whole dataStore, differing only in
 * the boolean. share_weibo and share_qq pass separate title, link and image strings read from
 * dataStore. Each branch that shares then dismisses and nulls sharePopup; otherwise the tap does
 * nothing and the popup stays open.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.WXEntryActivity;

final class ShareClickListener implements View.OnClickListener {
    final DetailViewPlus detailView;

    ShareClickListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_weixin:
            // instanceof is false for null, so a null wxEntryActivity is skipped without an
            // exception.
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity entry = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                entry.setActivityCallback(detailView.wxHandler);
                entry.shareWebpageArticle(false,
                        detailView.dataStore);
                // The popup is nulled as well as dismissed, so the check in onHide skips it; the
                // next share tap creates a fresh one anyway.
                if (detailView.sharePopup != null) {
                    detailView.sharePopup.dismiss();
                    detailView.sharePopup = null;
                }
            }
            break;

        case R.id.share_pengyou:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity entry = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                // Only the share_weixin and share_pengyou branches register wxHandler as the
                // callback.
                entry.setActivityCallback(detailView.wxHandler);
                entry.shareWebpageArticle(true,
                        detailView.dataStore);
                if (detailView.sharePopup != null) {
                    detailView.sharePopup.dismiss();
                    detailView.sharePopup = null;
                }
            }
            break;

        case R.id.share_weibo:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity entry = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                // getShareTitle() is passed for several text slots and getShareUrl() for the link, all
                // taken from dataStore as filled by the message 6 handler.
                entry.shareWeibo(detailView.dataStore.getShareTitle(),
                        detailView.dataStore.getShareTitle(), detailView.dataStore.getShareUrl(),
                        detailView.dataStore.getShareTitle(),
                        detailView.dataStore.getImageUrl());
                if (detailView.sharePopup != null) {
                    detailView.sharePopup.dismiss();
                    detailView.sharePopup = null;
                }
            }
            break;

        case R.id.share_qq:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity entry = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                String title = detailView.dataStore.getShareTitle();
                String summary = detailView.dataStore.getShareTitle();
                String link = detailView.dataStore.getShareUrl();
                // This read of getShareTitle() has its result discarded.
                detailView.dataStore.getShareTitle();
                entry.shareQzone(title,
                        summary,
                        link,
                        detailView.dataStore.getImageUrl());
                if (detailView.sharePopup != null) {
                    detailView.sharePopup.dismiss();
                    detailView.sharePopup = null;
                }
            }
            break;
        }
    }
}
