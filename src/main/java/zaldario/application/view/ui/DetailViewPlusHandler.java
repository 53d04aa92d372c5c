/*
 * Updates the photo detail screen when the model changes. onDataChanged switches on a data id,
 * reads the matching object from the model with that same id, and applies it to DetailViewPlus's
 * views, adapters and dialogs. Id 6 fills the publisher header, loads the avatar and the
 * full-width photo, and copies share fields into dataStore. Id 21 fills the reply popup's product
 * list; 72 and 73 update the paged answer list according to sortOrder; 80, 82 and 84 reload page 1
 * on a "1" result; the remaining ids toast the model's message. onShow registers the presenter and
 * loads image info; onHide closes open windows and unregisters.
 */
package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import zaldario.application.ui.R;

import com.mvc.ViewPresenter;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;


import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.TimeFormatUtil;
import zaldario.com.data.AdSlot;
import zaldario.com.data.Contact;
import zaldario.com.data.DeviceRecord;
import zaldario.com.data.NetTagInfo;
import zaldario.com.data.Venue;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理 DetailViewPlus 的数据事件消息
 */
final class DetailViewPlusHandler extends ViewPresenter {
    final DetailViewPlus detailView;

    DetailViewPlusHandler(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public ViewPresenter getPresenter() {
        return this.detailView.presenter;
    }

    /**
     * Each case reads its payload through
     * detailView.presenter.getPresenter().getModel().getData(id), using the same id it switched
     * on, and casts it to the type it expects.
     */
    @Override
    public void onDataChanged(int dataId) {
        switch (dataId) {
        case 6:
            Logger.log("DetailViewPlus", "ZaldarioDataType.DATA_NetWORK_IMAGE_INFO");
            // The fetched Venue replaces detailView.tagData. The listeners read it later for the
            // tags, the category and the image id.
            detailView.tagData = (Venue) detailView.presenter.getPresenter().getModel()
                    .getData(6);

            Logger.log("DetailViewPlus", "netImageInfo:" + detailView.tagData);
            // Each field below is applied only when non-empty, or non-zero for the time. A partial
            // Venue therefore keeps the earlier text and adapter ids, and a null Venue changes
            // nothing at all.
            if (detailView.tagData != null) {
                if (!TextUtils.isEmpty(detailView.tagData.getUserId())) {

                    detailView.commentAdapter.setOwnerId(detailView.tagData.getUserId());
                }
                
                if (!TextUtils.isEmpty(detailView.tagData.getImageId())) {

                	detailView.commentAdapter.setQuestionId(detailView.tagData.getImageId());
                }

                if (!TextUtils.isEmpty(detailView.tagData.getNickName())) {
                    detailView.nameText.setText(detailView.tagData.getNickName());
                }
                if (!TextUtils.isEmpty(detailView.tagData.getTitle())) {
                    detailView.publisherTalkText.setText(detailView.tagData
                            .getTitle());
                }
                // getTime() is multiplied by 1000 in long arithmetic before formatting, so a value
                // of 1500000000 becomes 1500000000000 without int overflow.
                if (detailView.tagData.getTime() != 0L) {
                    detailView.publisherTimeText
                            .setText(TimeFormatUtil
                                    .format(detailView.tagData.getTime() * 1000L));
                }
                if (!TextUtils.isEmpty(detailView.tagData.getLikes())) {
                    detailView.collectSizeText.setText(detailView.tagData
                            .getLikes());
                }

                // Both option sets show empty_photo while loading, for an empty URI and on
                // failure. They cache in memory and on disk, and decode as RGB_565 at two bytes
                // per pixel.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                // The avatar loads with no listener; a missing URL still shows empty_photo through
                // showImageForEmptyUri.
                ImageLoader
                        .getInstance()
                        .displayImage(detailView.tagData.getProfileImageUrl(),
                                detailView.photoImage, options);
                DisplayImageOptions picOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                // The layout size is set before displayImage, so the placeholder and the loaded
                // bitmap share the same box.
                detailView.publisherPic.getLayoutParams().width = ScreenMetrics
                        .getScreenWidth();
                // The height keeps the picture's aspect ratio at full screen width: width /
                // getWidth() * getHeight(), e.g. 1080 / 4 * 3 = 810. The division is
                // done in float, so a zero getWidth() gives infinity rather than an
                // exception, and the int cast turns that into Integer.MAX_VALUE.
                detailView.publisherPic
                        .getLayoutParams().height = (int) ((float) ScreenMetrics
                        .getScreenWidth()
                        / detailView.tagData.getWidth() * detailView.tagData.getHeight());
                Logger.log(
                        "DetailViewPlus",
                        "netImageInfo.getImageURL():"
                                + detailView.tagData.getImageUrl());
                // Only the main photo gets an ImageLoadListener, which adds the bookmark and
                // enables the share button once a bitmap arrives.
                ImageLoader
                        .getInstance()
                        .displayImage(detailView.tagData.getImageUrl(),
                                detailView.publisherPic, picOptions,
                                new ImageLoadListener(this));
                
                // The share fields reach dataStore only when non-empty; ShareClickListener reads
                // them from there.
                if (!TextUtils.isEmpty(detailView.tagData.getShareUrl())) {

                	detailView.dataStore.setShareUrl(detailView.tagData.getShareUrl());
                }
                
                if (!TextUtils.isEmpty(detailView.tagData.getShareTitle())) {

                	detailView.dataStore.setShareTitle(detailView.tagData.getShareTitle());
                }
                
                if (!TextUtils.isEmpty(detailView.tagData.getCategory())) {

                	detailView.dataStore.setCategory(detailView.tagData.getCategory());
                }
                
                if (!TextUtils.isEmpty(detailView.tagData.getImageUrl())) {

                	detailView.dataStore.setImageUrl(detailView.tagData.getImageUrl());
                }
            }
            break;

        case 57:
            Logger.log("DetailViewPlus", "DATA_USER_SEARCH_LIST_UPDATE_FAILURE");

            // The pending dialog is closed before the model's String message is toasted as is.
            if (detailView.progressDialog != null) {
                detailView.progressDialog.dismiss();
                detailView.progressDialog = null;
            }

            String message = (String) detailView.presenter.getPresenter().getModel()
                    .getData(57);

            Toast.makeText(detailView.context, message, Toast.LENGTH_SHORT)
                    .show();
            break;
            
        case 21:
            Logger.log("DetailViewPlus", "DATA_USER_SEARCH_LIST_UPDATE_SUCCESS");

            if (detailView.progressDialog != null) {
                detailView.progressDialog.dismiss();
                detailView.progressDialog = null;
            }

            // The old list is cleared before tagList is replaced by the model's list. If the model
            // returns null, tagList becomes null and the adapter keeps its previous items.
            detailView.tagList.clear();
            detailView.tagList = (ArrayList<Contact>) detailView.presenter
                    .getPresenter().getModel()
                    .getData(21);

            if (detailView.tagList != null) {

                if (detailView.tagList.size() != 0) {

                    detailView.replyAdapter.setItems(detailView.tagList);
                } else {

                    // An empty result becomes a single placeholder Contact carrying the typed
                    // DianTuKe text and the first tag's category, with empty picture, description
                    // and link. Tapping it in ReplyItemClickListener fills messageStore like any
                    // other entry.
                    Contact mListData = new Contact();
                    mListData.setProductName(detailView.replyHelper.getDianTuKeEdit()
                            .getText().toString());
                    mListData.setCategoryId(((NetTagInfo) detailView.tagData.getTags()
                            .get(0)).getCategoryId());
                    mListData.setProductPicture("");
                    mListData.setDescription("");
                    mListData.setWebUrl("");
                    
                    
                    detailView.tagList.add(mListData);
                    detailView.replyAdapter.setItems(detailView.tagList);
                }

                // Runs for both branches, so the list redraws with either the new items or the
                // single placeholder.
                detailView.replyAdapter.notifyDataSetChanged();
            }
            break;

        case 72:
            Logger.log("DetailViewPlus",
                    "ZaldarioDataType.DATA_QUESION_ASK_COMMENTS_SUCCESSFUL");
            List<DeviceRecord> askCommentList = (List<DeviceRecord>) detailView.presenter
                    .getPresenter().getModel()
                    .getData(72);

            if (askCommentList != null) {

                // sortOrder is the current page number: page 1 replaces the comments and later
                // pages append. For example, after two pull-ups sortOrder is 3 and the third
                // page's items are added below the first twenty.
                if (detailView.sortOrder == 1) {

                    detailView.commentAdapter.setComments(askCommentList);
                } else {

                    detailView.commentAdapter.addComments(askCommentList);
                }
                
                // An empty page, past the last one, leaves the answer count as it is.
                if (!askCommentList.isEmpty() && !TextUtils.isEmpty(askCommentList.get(0).getAnswerTotal())) {
                	
                	detailView.replyWordText.setVisibility(View.VISIBLE);
                	detailView.replyWordText.setText("回答  (" + askCommentList.get(0).getAnswerTotal() + ")");
                }
                detailView.commentAdapter.notifyDataSetChanged();
            }

            // The pull-to-refresh spinner is stopped whether or not a list arrived.
            detailView.pullToRefresh.onRefreshComplete();
            break;

        case 73:
            Logger.log("DetailViewPlus",
                    "ZaldarioDataType.DATA_QUESION_ASK_COMMENTS_FAILURE");

            detailView.presenter.getPresenter().getModel()
                    .getData(73);

            // Only a page 1 failure hides the answer count and empties the comments; a failed
            // later page leaves what is already shown.
            if (detailView.sortOrder == 1) {

            	detailView.replyWordText.setVisibility(View.GONE);
                detailView.commentAdapter.setComments(null);
                detailView.commentAdapter.notifyDataSetChanged();
            }

            detailView.pullToRefresh.onRefreshComplete();
            break;

        case 80:
            Logger.log("DetailViewPlus",
                    "ZaldarioDataType.DATA_SEND_IMAGE_QUESTION_SUCCESSFUL");
            String checkMessage = (String) detailView.presenter.getPresenter().getModel()
                    .getData(80);
            if (detailView.progressDialog != null) {
                detailView.progressDialog.dismiss();
                detailView.progressDialog = null;
            }

            // Only a "1" result triggers a reload. The list is shown refreshing, sortOrder is
            // reset to 1, and page 1 is requested with ten answers, the same request a pull-down
            // sends.
            if ("1".equals(checkMessage)) {

            	detailView.pullToRefresh.setRefreshing();

                AdSlot adSlot = new AdSlot(
                        "Photo.getImageAnswerList",
                        Build.MODEL);
                detailView.sortOrder = 1;
                
                adSlot.setImageUrl(DetailViewPlus.imageId);
                adSlot.setPage(detailView.sortOrder);
                adSlot.setPageSize(10);

                detailView.sendMessage(
                        (byte) 24,
                        adSlot);
            }
            break;

        case 81:
            // The dialog is closed and the model's String is shown; no reload follows.
            if (detailView.progressDialog != null) {
                detailView.progressDialog.dismiss();
                detailView.progressDialog = null;
            }
            Logger.log("DetailViewPlus",
                    "ZaldarioDataType.DATA_SEND_IMAGE_QUESTION_FAILURE");
            String checkMessageErr = (String) detailView.presenter.getPresenter().getModel()
                    .getData(81);
            Toast.makeText(detailView.context, checkMessageErr,
                    Toast.LENGTH_SHORT).show();
            break;

            // 回答者绑定
        case 82:
            Logger.log("DetailViewPlus",
                    "DATA_BOUND_IMAGE_ANSWER_SUCCESSFUL");

            String message_boud = (String) detailView.presenter.getPresenter().getModel()
                    .getData(82);

            // Same reload as the id 80 case; this case leaves progressDialog untouched.
            if ("1".equals(message_boud)) {

            	detailView.pullToRefresh.setRefreshing();

                AdSlot adSlot = new AdSlot(
                        "Photo.getImageAnswerList",
                        Build.MODEL);
                detailView.sortOrder = 1;

                adSlot.setImageUrl(DetailViewPlus.imageId);
                adSlot.setPage(detailView.sortOrder);
                adSlot.setPageSize(10);

                detailView.sendMessage(
                        (byte) 24,
                        adSlot);
            }
            break;
        case 83:
            Logger.log("DetailViewPlus",
                    "DATA_BOUND_IMAGE_ANSWER_FAILURE");

            String message_boud_err = (String) detailView.presenter.getPresenter().getModel()
                    .getData(83);

            Toast.makeText(detailView.context, message_boud_err,
                    Toast.LENGTH_SHORT).show();
            break;

            // 回答者解绑
        case 84:
            Logger.log("DetailViewPlus",
                    "DATA_DELETE_IMAGE_ANSWER_SUCCESSFUL");
            String message_delete = (String) detailView.presenter.getPresenter().getModel()
                    .getData(84);

            // Same reload as the id 80 case, run when the model reports "1".
            if ("1".equals(message_delete)) {

            	detailView.pullToRefresh.setRefreshing();

                AdSlot adSlot = new AdSlot(
                        "Photo.getImageAnswerList",
                        Build.MODEL);
                detailView.sortOrder = 1;

                adSlot.setImageUrl(DetailViewPlus.imageId);
                adSlot.setPage(detailView.sortOrder);
                adSlot.setPageSize(10);

                detailView.sendMessage(
                        (byte) 24,
                        adSlot);
            }
            break;

        case 85:
            Logger.log("DetailViewPlus",
                    "DATA_DELETE_IMAGE_ANSWER_FAILURE");

            String message_delete_err = (String) detailView.presenter.getPresenter().getModel()
                    .getData(85);

            Toast.makeText(detailView.context, message_delete_err,
                    Toast.LENGTH_SHORT).show();
            break;
        }
    }



    @Override
    public void onShow() {
        // Registration happens on every show and is undone in onHide, so the two must stay paired.
        detailView.presenter.register();
        detailView.selfView.loadImageInfo();
    }

    @Override
    public void onHide() {

        // Each window is dismissed and its field nulled, so the listeners' null checks see no
        // stale window. The popups are dismissed only if still showing; otherwise their field
        // keeps its reference.
        if (detailView.progressDialog != null) {
            detailView.progressDialog.dismiss();
            detailView.progressDialog = null;
        }

        if (detailView.replyHelper != null
                && detailView.replyHelper.isShowing()) {
            detailView.replyHelper.dismiss();
            detailView.replyHelper = null;
        }

        if (detailView.sharePopup != null
                && detailView.sharePopup.isShowing()) {
            detailView.sharePopup.dismiss();
            detailView.sharePopup = null;
        }

        detailView.presenter.unregister();
    }
}
