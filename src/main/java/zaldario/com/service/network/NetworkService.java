/*
 * Lists the backend commands the app can issue, one void method per command, each given an AdSlot
 * describing the request. No method returns a result; the response handlers in this package report
 * outcomes through a ServerListener instead.
 */
package zaldario.com.service.network;

import android.content.Context;

import zaldario.com.data.AdSlot;

/** The network engine: one method per backend command, each taking its request object. */
public interface NetworkService {
    void sendAskQuestionAnswer(AdSlot request);

    void sendImageAnswer(AdSlot request);

    void sendBoundImageAnswer(AdSlot request);

    void sendDeleteImageAnswer(AdSlot request);

    /**
     * The only method here that takes a ServerListener; the response handlers in this package call
     * the listener field of NetworkServerImpl.
     */
    void init(Context context, ServerListener listener);

    void sendMyCircle(AdSlot request);

    void sendHomeImage(AdSlot request);

    void sendImageCommentsMessage(AdSlot request);

    void getImageInfo(AdSlot request);

    void sendIsRegisted(AdSlot request);

    void sendShare(AdSlot request);

    void sendProductInfo(AdSlot request);

    void sendLoginInfo(AdSlot request);

    void sendSignup(AdSlot request);

    void sendAuthCode(AdSlot request);

    void sendCheckVerification(AdSlot request);

    void sendSearch(AdSlot request);

    void sendCityList(AdSlot request);

    void sendImageUpload(AdSlot request);

    void sendUploadImageFile(AdSlot request);

    void sendProfileImage(AdSlot request);

    void sendUpdatePassword(AdSlot request);

    void sendUserInfo(AdSlot request);

    void sendUpdateUserInfo(AdSlot request);

    void sendPhotoImageInfo(AdSlot request);

    void sendRelatedProducts(AdSlot request);

    void sendLanding(AdSlot request);

    void sendCheckImage(AdSlot request);

    void sendPhotoUpload(AdSlot request);

    void sendAppMessage(AdSlot request);

    void sendQuestionImage(AdSlot request);
}
