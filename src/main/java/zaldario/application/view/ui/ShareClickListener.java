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
            // Sharing works only while the static wxEntryActivity holds a WXEntryActivity;
            // otherwise the tap does nothing and the popup stays open.
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity wxEntryActivityVar = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                // The callback is set before sharing so the result can reach this view.
                wxEntryActivityVar.setActivityCallback(detailView.wxHandler);
                wxEntryActivityVar.shareWebpageArticle(false,
                        detailView.dataStore);
                if (detailView.avatarHelper != null) {
                    detailView.avatarHelper.dismiss();
                    detailView.avatarHelper = null;
                }
            }
            break;

        case R.id.share_pengyou:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity wxEntryActivityVar = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                wxEntryActivityVar.setActivityCallback(detailView.wxHandler);
                // The boolean picks the moments variant (true) over a chat share (false).
                wxEntryActivityVar.shareWebpageArticle(true,
                        detailView.dataStore);
                if (detailView.avatarHelper != null) {
                    detailView.avatarHelper.dismiss();
                    detailView.avatarHelper = null;
                }
            }
            break;

        case R.id.share_weibo:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity wxEntryActivityVar = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                // getRating() is passed for several text slots and getWebsite() for the link, all
                // taken from dataStore as filled by the message 6 handler.
                wxEntryActivityVar.shareWeibo(detailView.dataStore.getRating(),
                        detailView.dataStore.getRating(), detailView.dataStore.getWebsite(),
                        detailView.dataStore.getRating(),
                        detailView.dataStore.getPhone());
                if (detailView.avatarHelper != null) {
                    detailView.avatarHelper.dismiss();
                    detailView.avatarHelper = null;
                }
            }
            break;

        case R.id.share_qq:
            if (DetailViewPlus.wxEntryActivity instanceof WXEntryActivity) {
                WXEntryActivity wxEntryActivityVar = (WXEntryActivity) DetailViewPlus.wxEntryActivity;
                String title = detailView.dataStore.getRating();
                String summary = detailView.dataStore.getRating();
                String link = detailView.dataStore.getWebsite();
                // This read of getRating() has its result discarded.
                detailView.dataStore.getRating();
                wxEntryActivityVar.shareQzone(title,
                        summary,
                        link,
                        detailView.dataStore.getPhone());
                if (detailView.avatarHelper != null) {
                    detailView.avatarHelper.dismiss();
                    detailView.avatarHelper = null;
                }
            }
            break;
        }
    }
}
