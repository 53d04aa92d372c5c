/*
 * Routes a share-panel button to the matching share method of the WeChat entry activity, passing
 * the picture's share data from the detail view's dataStore, then closes the panel.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.com.data.PostalAddress;

/** The share panel of the picture detail: shares the picture's page to the chosen target. */
final class DetailViewShareClickListener implements View.OnClickListener {
	final DetailView detailView;

	DetailViewShareClickListener(DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		WXEntryActivity entry = DetailView.wxEntryActivity;
		PostalAddress share = detailView.dataStore;
		// The callback is set before any share starts, so results go to the detail view's handler.
		entry.setActivityCallback(detailView.wxHandler);
		int id = v.getId();
		if (id == R.id.share_weixin || id == R.id.share_pengyou) {
			// Both WeChat buttons share the same page; the flag is true only for share_pengyou.
			entry.shareWebpageArticle(id == R.id.share_pengyou, share);
		} else if (id == R.id.share_weibo) {
			entry.shareWeibo(share.getShareTitle(), share.getShareTitle(), share.getShareUrl(), share.getShareTitle(), share.getImageUrl());
		} else if (id == R.id.share_qq) {
			entry.shareQzone(share.getShareTitle(), share.getShareTitle(), share.getShareUrl(), share.getImageUrl());
		}
		// An unknown button id shares nothing but still closes the panel.
		if (detailView.sharePopup != null) {
			detailView.sharePopup.dismiss();
			detailView.sharePopup = null;
		}
	}
}
