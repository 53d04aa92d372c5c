/*
 * Receives the parsed result of each backend command from the response handlers. The handlers
 * shown pass a parsed result with a null error on success, and a null result with the message on
 * failure. Methods such as onProductDetails, onShareResult and onAuthCodeResult take only the
 * result, so a failure reaches them as null.
 */
package zaldario.com.service.network;

import java.util.ArrayList;
import java.util.List;

import zaldario.com.data.Credentials;
import zaldario.com.data.Order;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Preferences;
import zaldario.com.data.ProductDetails;
import zaldario.com.data.Venue;

/** Receives each network command's result from its response handler. */
public interface ServerListener {
    void onProductDetails(ProductDetails product);

    void onShareResult(PostalAddress share);

    void onCheckImageResult(Credentials credentials, String error);

    void onUserInfoResult(Order order, String error);

    void onPasswordUpdated(Boolean flag);

    void onRegisteredResult(String result, String error);

    void onAppMessage(List list, String error);

    boolean onImageInfoResult(Venue info, Boolean flag);

    /**
     * QueryResultCallback passes the parsed user with true on success, or null with false on
     * failure, without the message.
     */
    boolean onSignup(Order order, Boolean flag);

    /**
     * QueryCallback saves the login before calling this with true and a null error; a failure
     * gives null, false and the message.
     */
    boolean onLogin(Order order, Boolean flag, String error);

    boolean onLanding(Preferences landing);

    boolean onMyCircleFailure(String text);

    boolean onCityList(ArrayList list);

    boolean onMyCircle(ArrayList list, Boolean flag);

    boolean onSearchResult(ArrayList list, String error);

    boolean onImageComments(List list);

    void onProfileImageUpdated(Boolean flag);

    /**
     * StringCallback passes the reply's "result" text, or null on any failure.
     */
    void onAuthCodeResult(String result);

    void onVerificationResult(String result, String error);

    void onRelatedProducts(ArrayList list);

    void onQuestionImage(List list, String error);

    void onUserInfoUpdated(Boolean flag);

    void onImageUploadResult(String result);

    void onBitmapUploadResult(String result, String error);

    void onAskQuestionAnswer(List list, String error);

    boolean onHomeRecommend(List list);

    void onHomeRecommendError(String error);

    void onPhotoUpload(String result, String error);

    boolean onImageCommentsError(String error);

    void onAnswerSent(String result, String error);

    void onBoundAnswer(String result, String error);

    void onDeletedAnswer(String result, String error);
}
