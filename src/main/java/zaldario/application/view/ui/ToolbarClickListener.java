package zaldario.application.view.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import zaldario.application.customViews.AskReplyPopupWindow;
import zaldario.application.customViews.SharePopupWindow;
import zaldario.application.ui.R;
import zaldario.com.product.AppState;

final class ToolbarClickListener implements View.OnClickListener {
    final DetailViewPlus detailView;

    ToolbarClickListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_detail_back:
            detailView.sendMessage((byte) 56, null);
            break;

        // A fresh share popup is created on every tap and stored in sharePopup, so the share
        // listener and onHide can dismiss it.
        case R.id.iv_detail_share:
            detailView.sharePopup = new SharePopupWindow(detailView.context,
                    detailView.secondClickListener);
            detailView.sharePopup.showAtLocation(detailView.selfView,
                    Gravity.BOTTOM, 0, 0);
            break;

        case R.id.ll_detail_reply:
            // Replying requires a logged-in user, and getLoginUser() is null when logged out. The
            // submit handler later calls getLoginUser().getUserId() without a check, relying on this
            // gate.
            if (AppState.getInstance().getLoginUser() == null) {
                Toast.makeText(detailView.context, "请先登录", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            detailView.replyHelper = new AskReplyPopupWindow(
                    detailView.context,
                    detailView.shareClickListener,
                    detailView.checkedChangeListener,
                    detailView.editorActionListener);
            detailView.replyHelper.showAtLocation(detailView.selfView,
                    Gravity.BOTTOM, 0, 0);
            // The reply list shares replyAdapter with the search-result handling for message 21,
            // so search results appear in this popup.
            detailView.replyHelper.getDianTuKeList().setAdapter(
                    detailView.replyAdapter);
            detailView.replyHelper.getDianTuKeList().setOnItemClickListener(
                    new ReplyItemClickListener(this));
            
            break;
        }
    }
}
