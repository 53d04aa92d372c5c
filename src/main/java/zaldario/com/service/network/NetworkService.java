package zaldario.com.service.network;

import android.content.Context;

import zaldario.com.data.AdSlot;

/** The network engine: one method per backend command, each taking its request object. */
public interface NetworkService {
    void sendAskQuestionAnswer(AdSlot paramAdSlot);

    void sendImageAnswer(AdSlot paramAdSlot);

    void sendBoundImageAnswer(AdSlot paramAdSlot);

    void sendDeleteImageAnswer(AdSlot paramAdSlot);

    void init(Context paramContext, ServerListener paramServerListener);

    void sendHomeImageMessage(AdSlot paramAdSlot);

    void sendHomeRecommendMessage(AdSlot paramAdSlot);

    void sendImageCommentsMessage(AdSlot paramAdSlot);

    void getImageInfo(AdSlot paramAdSlot);

    void sendIsRegisted(AdSlot paramAdSlot);

    void sendImageTags(AdSlot paramAdSlot);

    void sendPhotoInfo(AdSlot paramAdSlot);

    void sendLoginInfo(AdSlot paramAdSlot);

    void sendLoginUp(AdSlot paramAdSlot);

    void sendAuthCode(AdSlot paramAdSlot);

    void sendCheckVerification(AdSlot paramAdSlot);

    void sendSearch(AdSlot paramAdSlot);

    void sendSearchTag(AdSlot paramAdSlot);

    void sendCheckTags(AdSlot paramAdSlot);

    void sendUploadImageFile(AdSlot paramAdSlot);

    void sendBitmap(AdSlot paramAdSlot);

    void sendRegister(AdSlot paramAdSlot);

    void sendUserInfo(AdSlot paramAdSlot);

    void sendEditUser(AdSlot paramAdSlot);

    void sendPhotoImageInfo(AdSlot paramAdSlot);

    void sendCollectionInfo(AdSlot paramAdSlot);

    void sendAnswerRecord(AdSlot paramAdSlot);

    void sendCheckImage(AdSlot paramAdSlot);

    void sendPhotoUpload(AdSlot paramAdSlot);

    void sendAppMessage(AdSlot paramAdSlot);

    void sendQuestionImage(AdSlot paramAdSlot);
}
