package zaldario.com.service.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.zaldario.ZaldarioApi;

import zaldario.com.data.NetTagInfo;
import zaldario.com.product.Mark;
import zaldario.com.util.CollectionKeys;
import zaldario.com.util.CreativeKeys;
import zaldario.com.util.ImageKeys;
import zaldario.com.util.LocationHelper;
import zaldario.com.util.Logger;
import zaldario.com.util.MarkKeys;
import zaldario.com.util.PhotoKeys;
import zaldario.com.util.SearchKeys;
import zaldario.com.util.TypeConvert;
import zaldario.com.util.UserKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each request object into a JSON body and posts it to the method named by getHeadline(),
 * with a per-request handler that reports back through listener. Handlers read listener, loginName
 * and loginPassword from this instance.
 */
public final class NetworkServerImpl
  implements NetworkService
{
  private Context context = null;
  /**
   * Set by sendLoginInfo, sendLoginUp and sendRegister before the request is posted, and read
   * later by LoginHandler when saving login info.
   */
  public String loginName = null;
  public String loginPassword = null;
  public zaldario.com.data.Order user = null;
  ServerListener listener;

  @Override
  public final void sendAskQuestionAnswer(zaldario.com.data.AdSlot paramAdSlot)
  {
    // A null request is silently ignored here, so no listener callback fires.
    Logger.debug("NetworkServerImpl", "sendAskQuestionAnswer");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        // putOpt skips a key whose value is null, so a missing field is left out of the body
        // rather than sent as null.
        localJSONObject.putOpt("page", paramAdSlot.getRetryCount());
        localJSONObject.putOpt("size", paramAdSlot.getTimeout());
        localJSONObject.putOpt("imageID", paramAdSlot.getImageUrl());
        Logger.debug("NetworkServerImpl", "imageId:" + paramAdSlot.getImageUrl());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new AskQuestionAnswerCallback(this));
    }
  }

  @Override
  public final void sendImageAnswer(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendImageAnswer");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        // The answer type picks the extra fields: "2" adds the web URL and content, "1" adds
        // product, product picture, city and category. Any other value sends only the four common
        // fields below.
        if ("2".equals(paramAdSlot.getSettings().getAnswerType()))
        {
          localJSONObject.putOpt("webURL", paramAdSlot.getSettings().getWebUrl());
          localJSONObject.putOpt("content", paramAdSlot.getSettings().getContent());
          Logger.debug("NetworkServerImpl", "imageId:" + paramAdSlot.getImageUrl());
        }
        else if ("1".equals(paramAdSlot.getSettings().getAnswerType()))
        {
          localJSONObject.putOpt("productID", paramAdSlot.getSettings().getProductId());
          localJSONObject.putOpt("productPicture", paramAdSlot.getSettings().getProductPicture());
          localJSONObject.putOpt("cityCode", paramAdSlot.getSettings().getCityCode());
          localJSONObject.putOpt("categoryID", paramAdSlot.getSettings().getCategoryId());
        }
        localJSONObject.putOpt("productName", paramAdSlot.getSettings().getProductName());
        localJSONObject.putOpt("userID", paramAdSlot.getSettings().getUserId());
        localJSONObject.putOpt("imageID", paramAdSlot.getSettings().getImageId());
        localJSONObject.putOpt("answerType", paramAdSlot.getSettings().getAnswerType());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new TaggedImageCallback(this));
    }
  }

  @Override
  public final void sendBoundImageAnswer(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendBoundImageAnswer");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.putOpt("userID", paramAdSlot.getContact().getName());
        localJSONObject.putOpt("imageID", paramAdSlot.getContact().getPhone());
        localJSONObject.putOpt("answerID", paramAdSlot.getContact().getEmail());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new InfoListCallback(this));
    }
  }

  @Override
  public final void sendDeleteImageAnswer(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendDeleteImageAnswer");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.putOpt("userID", paramAdSlot.getAccount().getToken());
        localJSONObject.putOpt("imageID", paramAdSlot.getAccount().getUser());
        localJSONObject.putOpt("answerID", paramAdSlot.getAccount().getSecret());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new InfoDetailCallback(this));
    }
  }

  @Override
  public final void init(Context paramContext, ServerListener paramServerListener)
  {
    this.context = paramContext;
    this.listener = paramServerListener;
    ApiClient.setContext(paramContext);
    LocationHelper.getInstance().init(paramContext);
  }

  @Override
  public final void sendHomeImageMessage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendHomeImageMessage");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.putOpt("page", paramAdSlot.getRetryCount());
        localJSONObject.putOpt("size", paramAdSlot.getTimeout());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new HomeImageHandler(this));
    }
  }

  @Override
  public final void sendHomeRecommendMessage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendHomeRecommendMessage");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      // Posts an empty body; the request carries only the method name.
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new HomeRecommendCallback(this));
    }
  }

  @Override
  public final void sendImageCommentsMessage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendImageCommentsMessage");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        // Unlike the putOpt calls, put with a null value removes the key instead of failing.
        localJSONObject.put("imageID", paramAdSlot.getImageUrl());
        localJSONObject.putOpt("page", paramAdSlot.getRetryCount());
        localJSONObject.putOpt("size", paramAdSlot.getTimeout());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ImageCommentsCallback(this));
    }
  }

  @Override
  public final void getImageInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "getImageInfo");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put(ImageKeys.IMAGE_ID, paramAdSlot.getImageUrl());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        // Here a JSON error aborts the request, so the listener is never told.
        return;
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new GetImageInfoHandler(this));
    }
  }

  @Override
  public final void sendIsRegisted(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendIsRegisted");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.LOGIN_NAME, paramAdSlot.getLoginName());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new IsRegistedHandler(this));
  }

  @Override
  public final void sendImageTags(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Expects at least three creative URLs; fewer throws IndexOutOfBoundsException, which the
      // JSONException handler does not catch. The second URL is sent only when it is non-empty.
      localJSONObject.put(CreativeKeys.CREATIVE_URL_FIRST, paramAdSlot.getCreativeUrls().get(0));
      if (((String)paramAdSlot.getCreativeUrls().get(1)).length() > 0)
        localJSONObject.put(CreativeKeys.CREATIVE_URL_SECOND, paramAdSlot.getCreativeUrls().get(1));
      localJSONObject.put(CreativeKeys.CREATIVE_URL_THIRD, paramAdSlot.getCreativeUrls().get(2));
    }
    catch (JSONException localJSONException)
    {
      Logger.debug("NetworkServerImpl", "JSONException:" + localJSONException.getMessage());
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ObjectCallback(this));
  }

  @Override
  public final void sendPhotoInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Index 0 is the keyword preview and index 1 the description, so the list needs two entries.
      localJSONObject.put(MarkKeys.KEYWORD_PREVIEW, paramAdSlot.getKeywordsPreview().get(0));
      localJSONObject.put(MarkKeys.DESCRIPTION, paramAdSlot.getKeywordsPreview().get(1));
      localJSONObject.put(MarkKeys.IMAGE_ID, paramAdSlot.getImageUrl());
      localJSONObject.put(MarkKeys.SHAPE, paramAdSlot.getBadgeUrl());
      localJSONObject.put(MarkKeys.LINK, paramAdSlot.getVideoUrl());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ProductInfoCallback(this));
  }

  @Override
  public final void sendLoginInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendLoginInfo");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.LOGIN_NAME, paramAdSlot.getLoginName());
      // Only the encrypted password goes in the body; the plain one is kept in loginPassword for
      // saving after a successful login.
      localJSONObject.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(paramAdSlot.getPassword()));
      this.loginName = paramAdSlot.getLoginName();
      this.loginPassword = paramAdSlot.getPassword();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new QueryCallback(this));
  }

  @Override
  public final void sendLoginUp(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendLoginUp");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.LOGIN_NAME, paramAdSlot.getLoginName());
      localJSONObject.put(UserKeys.VERIFY_CODE, paramAdSlot.getSourceUrlAlt());
      localJSONObject.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(paramAdSlot.getPassword()));
      localJSONObject.put(ImageKeys.SOURCE_URL, paramAdSlot.getSourceUrl());
      this.loginName = paramAdSlot.getLoginName();
      this.loginPassword = paramAdSlot.getPassword();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new QueryResultCallback(this));
  }

  @Override
  public final void sendAuthCode(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendAuthCoad");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.LOGIN_NAME, paramAdSlot.getLoginName());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new StringCallback(this));
  }

  @Override
  public final void sendCheckVerification(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendCheckVerfication");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.LOGIN_NAME, paramAdSlot.getLoginName());
      localJSONObject.put(UserKeys.VERIFY_CODE, paramAdSlot.getSourceUrlAlt());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new PairCallback(this));
  }

  @Override
  public final void sendSearch(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendSearch");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(SearchKeys.KEYWORD, paramAdSlot.getImageUrl());
      localJSONObject.put(SearchKeys.QUERY, paramAdSlot.getQueryText());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new SearchHandler(this));
  }

  @Override
  public final void sendSearchTag(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(SearchKeys.QUERY, paramAdSlot.getTagText());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ImageListHandler(this));
  }

  @Override
  public final void sendCheckTags(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Location is added only when one is known. The instance is asked again for each coordinate,
      // so it is read three times.
      localJSONObject.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(paramAdSlot.getBitmap()));
      localJSONObject.put(ImageKeys.SOURCE_URL, paramAdSlot.getSourceUrl());
      if (LocationHelper.getInstance().getLocation() != null)
      {
        localJSONObject.put(PhotoKeys.LONGITUDE, LocationHelper.getInstance().getLocation().getLongitude());
        localJSONObject.put(PhotoKeys.LATITUDE, LocationHelper.getInstance().getLocation().getLatitude());
      }
      JSONArray localJSONArray = new JSONArray();
      for (Mark localMark : (ArrayList<Mark>) paramAdSlot.getMarks())
      {
        JSONObject localJSONObject2 = new JSONObject();
        // Each mark's bounds go as a JSON-looking string rather than a nested object, with three
        // decimals, for example left 0.5, top 0.25, size 0.1 by 0.2 gives
        // {"x":0.500,"y":0.250,"w":0.100,"h":0.200}, in the US locale whatever the device's.
        String str = String.format(java.util.Locale.US, "{\"x\":%.3f,\"y\":%.3f,\"w\":%.3f,\"h\":%.3f}", Float.valueOf(localMark.bounds.left), Float.valueOf(localMark.bounds.top), Float.valueOf(localMark.bounds.width()), Float.valueOf(localMark.bounds.height()));
        localJSONObject2.put(MarkKeys.BOUNDS, str);
        localJSONObject2.put(MarkKeys.DESCRIPTION, localMark.description);
        localJSONObject2.put(MarkKeys.COLOR, localMark.color);
        localJSONObject2.put(MarkKeys.LABEL, localMark.label);
        localJSONObject2.put(MarkKeys.SHAPE, localMark.shape);
        localJSONObject2.put(MarkKeys.LINK, localMark.link);
        localJSONObject2.put(MarkKeys.ICON, localMark.icon);
        localJSONArray.put(localJSONObject2);
      }
      localJSONObject.put(MarkKeys.MARKS, localJSONArray);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ImageIdHandler(this));
  }

  @Override
  public final void sendUploadImageFile(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendUploadImageFile");
    // Without a bitmap nothing is uploaded and no callback fires.
    if (paramAdSlot.getBitmap() != null)
    {
      Logger.debug("NetworkServerImpl", "object.getBitmap() != null");
      ApiClient.uploadImage(paramAdSlot.getHeadline(), paramAdSlot.getBitmap(), new BitmapUploadHandler(this));
    }
  }

  @Override
  public final void sendBitmap(zaldario.com.data.AdSlot paramAdSlot)
  {
    if (paramAdSlot.getBitmap() != null)
      ApiClient.uploadImage(paramAdSlot.getHeadline(), paramAdSlot.getBitmap(), new BitmapResultHandler(this));
  }

  @Override
  public final void sendRegister(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.SOURCE_URL_ALT, paramAdSlot.getSourceUrlAlt());
      localJSONObject.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(paramAdSlot.getPassword()));
      // loginName is stored even though the body carries only the alternate source URL and the
      // password.
      this.loginName = paramAdSlot.getLoginName();
      this.loginPassword = paramAdSlot.getPassword();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new LoginHandler(this));
  }

  @Override
  public final void sendUserInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo");
    JSONObject localJSONObject = new JSONObject();
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new UserInfoHandler(this));
  }

  @Override
  public final void sendEditUser(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(UserKeys.SLOT_NAME, paramAdSlot.getSlotName());
      localJSONObject.put(UserKeys.POSITION, paramAdSlot.getPosition());
      localJSONObject.put(UserKeys.TAG_TEXT, paramAdSlot.getTagText());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ResultHandler(this));
  }

  @Override
  public final void sendPhotoImageInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // The bitmap is encoded first, then recycled and cleared on the request, so it cannot be
      // used again after this call.
      localJSONObject.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(paramAdSlot.getBitmap()));
      if ((paramAdSlot.getBitmap() != null) && (!paramAdSlot.getBitmap().isRecycled()))
      {
        paramAdSlot.getBitmap().recycle();
        paramAdSlot.setImage((Bitmap) null);
      }
      System.gc();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    // This method name is fixed, unlike the others, which take it from getHeadline().
    ApiClient.postJson("Photo.getImageInfo", localJSONObject, new GetImageInfoHandler(this));
  }

  @Override
  public final void sendCollectionInfo(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(CollectionKeys.VIDEO_URL, paramAdSlot.getVideoUrl());
      localJSONObject.put(CollectionKeys.KEYWORD, paramAdSlot.getImageUrl());
      localJSONObject.put(CollectionKeys.BADGE_URL, paramAdSlot.getBadgeUrl());
      localJSONObject.put(CollectionKeys.LOGO_URL, paramAdSlot.getLogoUrl());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new ListImageHandler(this));
  }

  @Override
  public final void sendAnswerRecord(zaldario.com.data.AdSlot paramAdSlot)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Type is always "2" for this request.
      localJSONObject.put(PhotoKeys.TYPE, "2");
      localJSONObject.put(PhotoKeys.SLOT_ID, paramAdSlot.getSlotId());
      localJSONObject.put(PhotoKeys.SOURCE_URL, paramAdSlot.getSourceUrl());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    Log.e("11111", "======data====params===>" + localJSONObject);
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new DetailCallback(this));
  }

  @Override
  public final void sendCheckImage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendCheckImage");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      // Even on a JSON error the request is still posted, possibly without the image.
      localJSONObject.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(paramAdSlot.getBitmap()));
    }
    catch (JSONException localJSONException)
    {
      Logger.debug("NetworkServerImpl", localJSONException.getMessage());
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new UserInfoCallback2(this));
  }

  @Override
  public final void sendPhotoUpload(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sentPhotoUpload");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(paramAdSlot.getBitmap()));
      localJSONObject.put("imageType", paramAdSlot.getDisclaimer());
      localJSONObject.put("imageURL", paramAdSlot.getVideoIdentifier());
      localJSONObject.put("title", paramAdSlot.getExtraInfo());
      JSONArray localJSONArray = new JSONArray();
      for (int i = 0; i < paramAdSlot.getItems().size(); i++)
      {
        NetTagInfo localNetTagInfo = (NetTagInfo)paramAdSlot.getItems().get(i);
        JSONObject localJSONObject2 = new JSONObject();
        Logger.debug("NetworkServerImpl", "netTagInfo.getPinPosition().left:" + localNetTagInfo.getPinPosition().left);
        // Width and height are worked out from the rect edges, so a rect from 10 to 40 across
        // gives w 30. The values are added without formatting.
        localJSONObject2.put("pinPosition", "{\"x\":" + localNetTagInfo.getPinPosition().left + ",\"y\":" + localNetTagInfo.getPinPosition().top + ",\"w\":" + (localNetTagInfo.getPinPosition().right - localNetTagInfo.getPinPosition().left) + ",\"h\":" + (localNetTagInfo.getPinPosition().bottom - localNetTagInfo.getPinPosition().top) + "}");
        localJSONObject2.put("productID", localNetTagInfo.getProductId());
        localJSONObject2.put("productName", localNetTagInfo.getProductName());
        localJSONObject2.put("brandID", localNetTagInfo.getBrandId());
        localJSONObject2.put("categoryID", localNetTagInfo.getCategoryId());
        localJSONObject2.put("knowCategoryID", localNetTagInfo.getKnowCategoryId());
        localJSONObject2.put("cityCode", localNetTagInfo.getCityCode());
        // Placed by index, so the array order matches getItems().
        localJSONArray.put(i, localJSONObject2);
      }
      localJSONObject.put("tag", localJSONArray);
      Logger.debug("NetworkServerImpl", "JSONObject:" + localJSONObject.toString());
    }
    catch (JSONException localJSONException)
    {
      Logger.debug("NetworkServerImpl", localJSONException.getMessage());
    }
    ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new PhotoUploadCallback(this));
  }

  @Override
  public final void sendAppMessage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendAppMessage");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.putOpt("page", paramAdSlot.getRetryCount());
        localJSONObject.putOpt("size", paramAdSlot.getTimeout());
      }
      catch (JSONException localJSONException)
      {
        Logger.debug("NetworkServerImpl", localJSONException.getMessage());
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new AppMessageCallback(this));
    }
  }

  @Override
  public final void sendQuestionImage(zaldario.com.data.AdSlot paramAdSlot)
  {
    Logger.debug("NetworkServerImpl", "sendQuestionImage");
    if (paramAdSlot != null)
    {
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.putOpt("page", paramAdSlot.getRetryCount());
        localJSONObject.putOpt("size", paramAdSlot.getTimeout());
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      ApiClient.postJson(paramAdSlot.getHeadline(), localJSONObject, new QuestionImageCallback(this));
    }
  }
}
