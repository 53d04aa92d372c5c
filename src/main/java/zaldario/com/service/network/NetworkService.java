package zaldario.com.service.network;

import android.content.Context;

import zaldario.com.data.AdSlot;

/** The network engine: one method per backend command, each taking its request object. */
public interface NetworkService {
    void sendAskQuestionAnswer(AdSlot request);

    void sendImageAnswer(AdSlot request);

    void sendBoundImageAnswer(AdSlot request);

    void sendDeleteImageAnswer(AdSlot request);

    void init(Context context, ServerListener listener);

    void sendHomeImageMessage(AdSlot request);

    void sendHomeRecommendMessage(AdSlot request);

    void sendImageCommentsMessage(AdSlot request);

    void getImageInfo(AdSlot request);

    void sendIsRegisted(AdSlot request);

    void sendImageTags(AdSlot request);

    void sendPhotoInfo(AdSlot request);

    void sendLoginInfo(AdSlot request);

    void sendLoginUp(AdSlot request);

    void sendAuthCode(AdSlot request);

    void sendCheckVerification(AdSlot request);

    void sendSearch(AdSlot request);

    void sendSearchTag(AdSlot request);

    void sendCheckTags(AdSlot request);

    void sendUploadImageFile(AdSlot request);

    void sendBitmap(AdSlot request);

    void sendRegister(AdSlot request);

    void sendUserInfo(AdSlot request);

    void sendEditUser(AdSlot request);

    void sendPhotoImageInfo(AdSlot request);

    void sendCollectionInfo(AdSlot request);

    void sendAnswerRecord(AdSlot request);

    void sendCheckImage(AdSlot request);

    void sendPhotoUpload(AdSlot request);

    void sendAppMessage(AdSlot request);

    void sendQuestionImage(AdSlot request);
}
