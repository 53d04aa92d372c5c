/*
 * Starts a product search from the keyboard of the reply popup's DianTuKe field. The tag check
 * runs first; then only the search action sends, under a new progress dialog, a "Product.search"
 * AdSlot as message 24 carrying the typed text and the first tag's category. It builds the same
 * request as the search button in AskReplyClickListener.
 */
package zaldario.application.view.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import zaldario.com.data.AdSlot;
import zaldario.com.data.NetTagInfo;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final DetailViewPlus detailView;

    SearchEditorActionListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId,
            KeyEvent keyEvent) {
        // A photo without tags has no category to search in either; this runs on every editor
        // action, not only search.
        if (detailView.tagData.getTags() == null || detailView.tagData.getTags().isEmpty()
                || TextUtils.isEmpty(((NetTagInfo) detailView.tagData.getTags()
                .get(0)).getCategoryId())) {
            Toast.makeText(detailView.context, "图片categoryID为空",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH; other actions such as done or next send
        // nothing.
        if (actionId == 3) {
            detailView.progressDialog = ProgressDialog.show(detailView.context,
                    null, null);
            AdSlot searchAdSlot = new AdSlot("Product.search", Build.MODEL);
            searchAdSlot.setImageUrl(detailView.replyHelper.getDianTuKeEdit()
                    .getText().toString());
            searchAdSlot
                    .setCategory(((NetTagInfo) detailView.tagData
                            .getTags().get(0)).getCategoryId());
            detailView
                    .sendMessage(
                            (byte) 24,
                            searchAdSlot);
        }
        // Returning false on every path reports the action as not consumed, so TextView's default
        // handling still runs.
        return false;
    }
}
