/*
 * Handles the two buttons of the reply popup: submitting an answer and searching products for the
 * DianTuKe list. Submitting reads the popup's fields and validates them according to the checkbox.
 * It then packs a SettingsBundle into a "Photo.sendImageAnswer" AdSlot, sends it through
 * DetailViewPlus as message 24, hides the keyboard and drops the popup. Searching sends a
 * "Product.search" AdSlot with the typed text and the first tag's category. Both paths leave a
 * ProgressDialog in detailView.progressDialog, which several result cases in DetailViewPlusHandler
 * and its onHide dismiss.
 */
package zaldario.application.view.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import zaldario.application.ui.R;
import zaldario.com.product.AppState;
import zaldario.com.data.AdSlot;
import zaldario.com.data.NetTagInfo;
import zaldario.com.settings.SettingsBundle;

final class AskReplyClickListener implements View.OnClickListener {
    final DetailViewPlus detailView;

    AskReplyClickListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_askreply_popup_ok:
            // Submit acts only while a popup exists and is on screen; otherwise the click is
            // dropped before any dialog is shown.
            if (detailView.replyHelper == null
                    || !detailView.replyHelper.isShowing()) {
                return;
            }

            // The progress dialog is shown before validation, so every early return below has to
            // dismiss it and null the field, or it would stay on screen.
            detailView.progressDialog = ProgressDialog.show(detailView.context,
                    null, null);
            String checkWord = detailView.replyHelper.getNameEdit()
                    .getText().toString();
            String answerURL = detailView.replyHelper.getUrlEdit().getText()
                    .toString();
            String answerExplain = detailView.replyHelper.getExplainEdit()
                    .getText().toString();
            // The checkbox picks the answer type. Checked means an answer built from a product
            // picked in the list (type "1"); unchecked means an answer built from the free-text
            // name (type "2").
            boolean isCheck = detailView.replyHelper.getChooseCheckBox().isChecked();

            AdSlot adSlot = new AdSlot("Photo.sendImageAnswer",
                    Build.MODEL);
            SettingsBundle settingsBundle = new SettingsBundle();
            String isYouAnswer;

            if (isCheck) {
                isYouAnswer = "1";
                // These product fields come from messageStore, the list entry last tapped in
                // ReplyItemClickListener.
                settingsBundle.setProductPicture(detailView.messageStore.getProductPicture());
                settingsBundle.setCategoryId(detailView.messageStore.getCategoryId());
                settingsBundle.setProductLink(detailView.messageStore.getWebUrl());
                settingsBundle.setProductId(detailView.messageStore.getProductId());
                settingsBundle.setProductName(detailView.replyHelper.getDianTuKeEdit()
                        .getText().toString());

                // The emptiness check comes after the bundle is filled; on an empty DianTuKe
                // field, the bundle and AdSlot built so far are simply discarded.
                if (TextUtils.isEmpty(detailView.replyHelper.getDianTuKeEdit()
                        .getText().toString())) {
                    Toast.makeText(detailView.context, "答案是必填选项",
                            Toast.LENGTH_SHORT).show();
                    if (detailView.progressDialog != null) {
                        detailView.progressDialog.dismiss();
                        detailView.progressDialog = null;
                    }
                    return;
                }
            } else {
                if (TextUtils.isEmpty(checkWord)) {
                    if (detailView.progressDialog != null) {
                        detailView.progressDialog.dismiss();
                        detailView.progressDialog = null;
                    }
                    Toast.makeText(detailView.context, "回答是必填选项",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The limit counts String.length(), which is UTF-16 code units. For example, a
                // 30-character Chinese name passes and a 31-character one is rejected.
                int nameLength = checkWord.length();

                if (nameLength > 30) {
                    if (detailView.progressDialog != null) {
                        detailView.progressDialog.dismiss();
                        detailView.progressDialog = null;
                    }
                    Toast.makeText(detailView.context, "回答不能超过30个字符",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                isYouAnswer = "2";
                settingsBundle.setWebUrl(answerURL);
                settingsBundle.setContent(answerExplain);
                settingsBundle.setProductName(checkWord);
                settingsBundle.setCategoryId(detailView.tagData.getCategoryId());

                // Clearing tagList and pushing it to the adapter empties the popup's product list.
                detailView.tagList.clear();
                detailView.replyAdapter.setItems(detailView.tagList);
                detailView.replyAdapter.notifyDataSetChanged();
            }

            // The user id, the static DetailViewPlus.imageId and the answer type are set after the
            // branch, so both answer types carry them.
            settingsBundle.setUserId(AppState.getInstance()
                    .getLoginUser().getUserId());
            settingsBundle.setImageId(DetailViewPlus.imageId);
            settingsBundle.setAnswerType(isYouAnswer);

            adSlot.setSettings(settingsBundle);
            // Every AdSlot request in these listeners goes out as message 24; the AdSlot's first
            // argument names the call.
            detailView.sendMessage(
                    (byte) 24,
                    adSlot);

            // The keyboard is closed and the popup is dismissed and nulled. The next reply tap
            // then builds a new popup, and the null check at the top rejects stray clicks.
            InputMethodManager imm = (InputMethodManager) detailView.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(detailView.replyHelper.getNameEdit().getWindowToken(), 0);

            detailView.replyHelper.dismiss();
            detailView.replyHelper = null;

            break;

        case R.id.iv_askPly_dianTuke_search:
            // A photo without tags has no category to search in either.
            if (detailView.tagData.getTags() == null || detailView.tagData.getTags().isEmpty()
                    || TextUtils.isEmpty(
                        ((NetTagInfo) detailView.tagData.getTags().get(0)).getCategoryId())) {
                Toast.makeText(detailView.context, "图片categoryID为空",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // The typed text travels through setImageUrl, the same setter other requests use for
            // the image id. It is sent alongside the first tag's category id, which the check
            // above guarantees is non-empty.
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
            break;
        }

    }
}
