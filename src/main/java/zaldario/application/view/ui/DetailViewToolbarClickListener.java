/*
 * Tells the detail toolbar's two buttons apart by view id; a click on any other view does nothing.
 */
package zaldario.application.view.ui;

import android.view.Gravity;
import android.view.View;

import zaldario.application.customViews.SharePopupWindow;
import zaldario.application.ui.R;

/** The picture detail's toolbar: back closes the screen, share opens the share panel. */
final class DetailViewToolbarClickListener implements View.OnClickListener {
	final DetailView detailView;

	DetailViewToolbarClickListener(DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_detail_back) {
			detailView.sendMessage((byte) 56, null);
		} else if (v.getId() == R.id.iv_detail_share) {
			// Each share click builds a new panel and stores it in sharePopup, where the share
			// listener and onHide later dismiss it.
			detailView.sharePopup = new SharePopupWindow(detailView.context, detailView.shareClickListener);
			detailView.sharePopup.showAtLocation(detailView.self, Gravity.BOTTOM, 0, 0);
		}
	}
}
