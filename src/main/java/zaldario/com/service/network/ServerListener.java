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
    void onRecordUpdate(ProductDetails product);

    void onListUpdate(PostalAddress postalAddress);

    void onUserInfo(Credentials credentials, String error);

    void onUserInfoResult(Order order, String error);

    void onLoginResult(Boolean flag);

    void onRegisteredResult(String result, String error);

    void onAppMessage(List list, String error);

    boolean onImageInfoResult(Venue info, Boolean flag);

    boolean onUserUpdated(Order order, Boolean flag);

    boolean onUserCallback(Order order, Boolean flag, String error);

    boolean onPreferences(Preferences userCircle);

    boolean onHomeImageFailure(String text);

    boolean onTagListResult(ArrayList list);

    boolean onHomeImageResult(ArrayList list, Boolean flag);

    boolean onSearchResult(ArrayList list, String error);

    boolean onImageComments(List list);

    void onBitmapResult(Boolean flag);

    void onStringResult(String result);

    void onProfileResult(String result, String error);

    void onCollectionResult(ArrayList list);

    void onQuestionImage(List list, String error);

    void onEditUserResult(Boolean flag);

    void onImageIdResult(String result);

    void onUploadImageResult(String result, String error);

    void onAskQuestionAnswer(List list, String error);

    boolean onHomeRecommend(List list);

    void onHomeRecommendError(String error);

    void onPhotoUpload(String result, String error);

    boolean onImageCommentsError(String error);

    void onTaggedImage(String result, String error);

    void onLoginResult(String result, String error);

    void onSignupResult(String result, String error);
}
