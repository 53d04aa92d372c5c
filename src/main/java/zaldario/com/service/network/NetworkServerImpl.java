/*
 * Builds and sends the client's server requests, each from a zaldario.com.data.AdSlot. init stores
 * the listener and hands the context to ApiClient and LocationHelper, so it has to run before any
 * request whose handler calls back. Most send methods copy fields into a fresh JSONObject and post
 * it with ApiClient.postJson, while sendUploadImageFile and sendProfileImage pass the raw bitmap
 * to ApiClient.uploadImage. When building a body throws a JSONException, some methods return
 * without posting and others print or log it and post whatever fields were added.
 */
package zaldario.com.service.network;

import android.content.Context;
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
 * Turns each request object into a JSON body and posts it to the method named by getMethod(),
 * with a per-request handler that reports back through listener. Handlers read listener, loginName
 * and loginPassword from this instance.
 */
public final class NetworkServerImpl
  implements NetworkService
{
  private Context context = null;
  /**
   * Set by sendLoginInfo, sendSignup and sendUpdatePassword before the request is posted, and read
   * later by LoginHandler when saving login info.
   */
  public String loginName = null;
  /**
   * Holds the password as entered, not the TypeConvert.encryptPassword form that goes into request
   * bodies.
   */
  public String loginPassword = null;
  public zaldario.com.data.Order user = null;
  /**
   * Package-private so that the handler classes, which each keep a reference to this instance, can
   * call back through it. It stays null until init runs.
   */
  ServerListener listener;

  /**
   * Requests one page of answers for an image whose ID is carried in getImageUrl(). A null request
   * sends nothing.
   */
  @Override
  public final void sendAskQuestionAnswer(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendAskQuestionAnswer");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        // putOpt skips null values, so an unset page, size or image ID is left out of the body
        // rather than sent as null.
        body.putOpt("page", request.getPage());
        body.putOpt("size", request.getPageSize());
        body.putOpt("imageID", request.getImageUrl());
        Logger.debug("NetworkServerImpl", "imageId:" + request.getImageUrl());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      // The request is posted even after a JSONException, with whatever fields were added before
      // it.
      ApiClient.postJson(request.getMethod(), body, new AskQuestionAnswerCallback(this));
    }
  }

  @Override
  public final void sendImageAnswer(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendImageAnswer");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        // The answer type picks the extra fields: "2" adds the web URL and content, "1" adds
        // product, product picture, city and category. Any other value sends only the four common
        // fields below.
        if ("2".equals(request.getSettings().getAnswerType()))
        {
          body.putOpt("webURL", request.getSettings().getWebUrl());
          body.putOpt("content", request.getSettings().getContent());
          // The value logged is request.getImageUrl(), while the imageID sent below comes from the
          // settings.
          Logger.debug("NetworkServerImpl", "imageId:" + request.getImageUrl());
        }
        else if ("1".equals(request.getSettings().getAnswerType()))
        {
          body.putOpt("productID", request.getSettings().getProductId());
          body.putOpt("productPicture", request.getSettings().getProductPicture());
          body.putOpt("cityCode", request.getSettings().getCityCode());
          body.putOpt("categoryID", request.getSettings().getCategoryId());
        }
        // These four fields are added for every answer type, after any type-specific ones. For
        // example, type "1" with every getter non-null yields eight fields, and an unknown type
        // yields only these four.
        body.putOpt("productName", request.getSettings().getProductName());
        body.putOpt("userID", request.getSettings().getUserId());
        body.putOpt("imageID", request.getSettings().getImageId());
        body.putOpt("answerType", request.getSettings().getAnswerType());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new TaggedImageCallback(this));
    }
  }

  /**
   * Links an answer to an image, reading the user, image and answer IDs from getContact().
   */
  @Override
  public final void sendBoundImageAnswer(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendBoundImageAnswer");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.putOpt("userID", request.getContact().getUserId());
        body.putOpt("imageID", request.getContact().getImageId());
        body.putOpt("answerID", request.getContact().getAnswerId());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new InfoListCallback(this));
    }
  }

  /**
   * Sends the same three IDs as sendBoundImageAnswer, but reads them from getAccount() and hands
   * the reply to InfoDetailCallback.
   */
  @Override
  public final void sendDeleteImageAnswer(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendDeleteImageAnswer");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.putOpt("userID", request.getAccount().getUserId());
        body.putOpt("imageID", request.getAccount().getImageId());
        body.putOpt("answerID", request.getAccount().getAnswerId());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new InfoDetailCallback(this));
    }
  }

  /**
   * LocationHelper is initialised here, and sendImageUpload later reads its location.
   */
  @Override
  public final void init(Context context, ServerListener listener)
  {
    this.context = context;
    this.listener = listener;
    ApiClient.setContext(context);
    LocationHelper.getInstance().init(context);
  }

  /**
   * Requests page and size only; HomeImageHandler turns the reply into the list given to
   * onMyCircle.
   */
  @Override
  public final void sendMyCircle(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendMyCircle");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.putOpt("page", request.getPage());
        body.putOpt("size", request.getPageSize());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new HomeImageHandler(this));
    }
  }

  @Override
  public final void sendHomeImage(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendHomeImage");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      // The body is always empty, so only the method name from getMethod() distinguishes this
      // request.
      ApiClient.postJson(request.getMethod(), body, new HomeRecommendCallback(this));
    }
  }

  /**
   * Requests a page of comments for the image whose ID is carried in getImageUrl().
   */
  @Override
  public final void sendImageCommentsMessage(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendImageCommentsMessage");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.put("imageID", request.getImageUrl());
        body.putOpt("page", request.getPage());
        body.putOpt("size", request.getPageSize());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new ImageCommentsCallback(this));
    }
  }

  /**
   * Looks up an image by the ID in getImageUrl(); GetImageInfoHandler turns the reply into a
   * Venue. A JSONException returns before anything is posted.
   */
  @Override
  public final void getImageInfo(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "getImageInfo");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.put(ImageKeys.IMAGE_ID, request.getImageUrl());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        return;
      }
      ApiClient.postJson(request.getMethod(), body, new GetImageInfoHandler(this));
    }
  }

  /**
   * Sends only the login name, and IsRegistedHandler reports the parsed answer to
   * onRegisteredResult.
   */
  @Override
  public final void sendIsRegisted(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendIsRegisted");
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.LOGIN_NAME, request.getLoginName());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new IsRegistedHandler(this));
  }

  /**
   * getCreativeUrls() is read by position: index 0 is the image ID, 1 the share content and 2 the
   * share type. The list therefore needs at least three entries, and the entry at index 1 must be
   * a String.
   */
  @Override
  public final void sendShare(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(CreativeKeys.IMAGE_ID, request.getCreativeUrls().get(0));
      // Content is added only when non-empty, so an empty string at index 1 leaves the key out
      // entirely.
      if (((String)request.getCreativeUrls().get(1)).length() > 0)
        body.put(CreativeKeys.SHARE_CONTENT, request.getCreativeUrls().get(1));
      body.put(CreativeKeys.SHARE_TYPE, request.getCreativeUrls().get(2));
    }
    catch (JSONException e)
    {
      Logger.debug("NetworkServerImpl", "JSONException:" + e.getMessage());
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new ObjectCallback(this));
  }

  /**
   * getKeywordsPreview() needs at least two entries: index 0 goes under KEYWORD_PREVIEW and index
   * 1 under DESCRIPTION. The category ID is sent under MarkKeys.SHAPE and the product name under
   * MarkKeys.LINK.
   */
  @Override
  public final void sendProductInfo(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(MarkKeys.KEYWORD_PREVIEW, request.getKeywordsPreview().get(0));
      body.put(MarkKeys.DESCRIPTION, request.getKeywordsPreview().get(1));
      body.put(MarkKeys.IMAGE_ID, request.getImageUrl());
      body.put(MarkKeys.SHAPE, request.getCategoryId());
      body.put(MarkKeys.LINK, request.getProductName());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new ProductInfoCallback(this));
  }

  @Override
  public final void sendLoginInfo(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendLoginInfo");
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.LOGIN_NAME, request.getLoginName());
      body.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(request.getPassword()));
      // These are stored only after both body fields were added, so a JSONException leaves the
      // earlier loginName and loginPassword in place.
      this.loginName = request.getLoginName();
      this.loginPassword = request.getPassword();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new QueryCallback(this));
  }

  /**
   * Sends login name, verification code, encrypted password and device, and stores the credentials
   * in the same order as sendLoginInfo.
   */
  @Override
  public final void sendSignup(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendSignup");
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.LOGIN_NAME, request.getLoginName());
      body.put(UserKeys.VERIFY_CODE, request.getVerifyCode());
      body.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(request.getPassword()));
      body.put(ImageKeys.DEVICE, request.getDevice());
      this.loginName = request.getLoginName();
      this.loginPassword = request.getPassword();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new QueryResultCallback(this));
  }

  /**
   * Sends only the login name; StringCallback handles the reply.
   */
  @Override
  public final void sendAuthCode(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendAuthCoad");
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.LOGIN_NAME, request.getLoginName());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new StringCallback(this));
  }

  /**
   * Sends the login name with the verification code but no password; PairCallback handles the
   * reply.
   */
  @Override
  public final void sendCheckVerification(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendCheckVerfication");
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.LOGIN_NAME, request.getLoginName());
      body.put(UserKeys.VERIFY_CODE, request.getVerifyCode());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new PairCallback(this));
  }

  /**
   * The search keyword travels in getImageUrl() and the query in getCategory(). SearchHandler
   * reports either the parsed list or the failure message.
   */
  @Override
  public final void sendSearch(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendSearch");
    JSONObject body = new JSONObject();
    try
    {
      body.put(SearchKeys.KEYWORD, request.getImageUrl());
      body.put(SearchKeys.QUERY, request.getCategory());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new SearchHandler(this));
  }

  /**
   * The city goes under SearchKeys.QUERY, the same key that sendSearch fills from the category.
   * ImageListHandler reports the resulting tag list to onCityList.
   */
  @Override
  public final void sendCityList(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(SearchKeys.QUERY, request.getCity());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new ImageListHandler(this));
  }

  @Override
  public final void sendImageUpload(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      // The bitmap is encoded into the JSON body here, whereas sendUploadImageFile sends the
      // bitmap itself through ApiClient.uploadImage.
      body.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(request.getBitmap()));
      body.put(ImageKeys.DEVICE, request.getDevice());
      // Longitude and latitude are added only when LocationHelper has a location; otherwise both
      // keys are absent.
      if (LocationHelper.getInstance().getLocation() != null)
      {
        body.put(PhotoKeys.LONGITUDE, LocationHelper.getInstance().getLocation().getLongitude());
        body.put(PhotoKeys.LATITUDE, LocationHelper.getInstance().getLocation().getLatitude());
      }
      JSONArray array = new JSONArray();
      // The cast treats every element of getMarks() as a Mark. An empty list still sends an empty
      // MARKS array.
      for (Mark mark : (ArrayList<Mark>) request.getMarks())
      {
        JSONObject item = new JSONObject();
        // Each mark's bounds go as a JSON-looking string rather than a nested object, with three
        // decimals, for example left 0.5, top 0.25, size 0.1 by 0.2 gives
        // {"x":0.500,"y":0.250,"w":0.100,"h":0.200}, in the US locale whatever the device's.
        String bounds = String.format(java.util.Locale.US, "{\"x\":%.3f,\"y\":%.3f,\"w\":%.3f,\"h\":%.3f}", Float.valueOf(mark.bounds.left), Float.valueOf(mark.bounds.top), Float.valueOf(mark.bounds.width()), Float.valueOf(mark.bounds.height()));
        item.put(MarkKeys.BOUNDS, bounds);
        item.put(MarkKeys.DESCRIPTION, mark.description);
        item.put(MarkKeys.COLOR, mark.color);
        item.put(MarkKeys.LABEL, mark.label);
        item.put(MarkKeys.SHAPE, mark.shape);
        item.put(MarkKeys.LINK, mark.link);
        item.put(MarkKeys.ICON, mark.icon);
        array.put(item);
      }
      body.put(MarkKeys.MARKS, array);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    // ImageIdHandler reports the new image's ID, or null on failure.
    ApiClient.postJson(request.getMethod(), body, new ImageIdHandler(this));
  }

  @Override
  public final void sendUploadImageFile(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendUploadImageFile");
    // A null bitmap sends nothing and no listener method is called. Otherwise BitmapUploadHandler
    // reports either the parsed result or the error.
    if (request.getBitmap() != null)
    {
      Logger.debug("NetworkServerImpl", "object.getBitmap() != null");
      ApiClient.uploadImage(request.getMethod(), request.getBitmap(), new BitmapUploadHandler(this));
    }
  }

  @Override
  public final void sendProfileImage(zaldario.com.data.AdSlot request)
  {
    // This follows the same null-bitmap rule as sendUploadImageFile, but BitmapResultHandler
    // reports only true or false.
    if (request.getBitmap() != null)
      ApiClient.uploadImage(request.getMethod(), request.getBitmap(), new BitmapResultHandler(this));
  }

  @Override
  public final void sendUpdatePassword(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.VERIFY_CODE, request.getVerifyCode());
      body.put(UserKeys.PASSWORD, TypeConvert.encryptPassword(request.getPassword()));
      // loginName is stored even though the body carries only the verification code and the
      // password.
      this.loginName = request.getLoginName();
      this.loginPassword = request.getPassword();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    // LoginHandler saves the stored credentials only after the server accepts the change.
    ApiClient.postJson(request.getMethod(), body, new LoginHandler(this));
  }

  @Override
  public final void sendUserInfo(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo");
    JSONObject body = new JSONObject();
    // The body is always empty; UserInfoHandler parses the reply into an Order.
    ApiClient.postJson(request.getMethod(), body, new UserInfoHandler(this));
  }

  /**
   * Sends nickname, sex and city. ResultHandler ignores the reply body and reports only true or
   * false to onUserInfoUpdated.
   */
  @Override
  public final void sendUpdateUserInfo(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(UserKeys.NICK_NAME, request.getNickName());
      body.put(UserKeys.SEX, request.getSex());
      body.put(UserKeys.CITY, request.getCity());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new ResultHandler(this));
  }

  @Override
  public final void sendPhotoImageInfo(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      body.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(request.getBitmap()));
      // The bitmap is recycled only after encodeImage has read it, and only if it exists and is
      // not already recycled. The caller must not draw it after this call, and setImage(null)
      // clears it from the request.
      if ((request.getBitmap() != null) && (!request.getBitmap().isRecycled()))
      {
        request.getBitmap().recycle();
        request.setImage(null);
      }
      System.gc();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    // This method name is fixed, unlike the others, which take it from getMethod().
    ApiClient.postJson("Photo.getImageInfo", body, new GetImageInfoHandler(this));
  }

  @Override
  public final void sendRelatedProducts(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      // Product name, image ID, category ID and brand ID go under CollectionKeys names.
      // ListImageHandler reports the collection list to onRelatedProducts.
      body.put(CollectionKeys.PRODUCT_NAME, request.getProductName());
      body.put(CollectionKeys.IMAGE_ID, request.getImageUrl());
      body.put(CollectionKeys.CATEGORY_ID, request.getCategoryId());
      body.put(CollectionKeys.BRAND_ID, request.getBrandId());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    ApiClient.postJson(request.getMethod(), body, new ListImageHandler(this));
  }

  @Override
  public final void sendLanding(zaldario.com.data.AdSlot request)
  {
    JSONObject body = new JSONObject();
    try
    {
      // The type is always the string "2", so only version and device vary between requests.
      body.put(PhotoKeys.TYPE, "2");
      body.put(PhotoKeys.VERSION, request.getVersion());
      body.put(PhotoKeys.DEVICE, request.getDevice());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    Log.e("11111", "======data====params===>" + body);
    ApiClient.postJson(request.getMethod(), body, new DetailCallback(this));
  }

  @Override
  public final void sendCheckImage(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendCheckImage");
    JSONObject body = new JSONObject();
    try
    {
      // The encoded image is the only field. A JSONException is logged and the empty body is still
      // posted.
      body.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(request.getBitmap()));
    }
    catch (JSONException e)
    {
      Logger.debug("NetworkServerImpl", e.getMessage());
    }
    ApiClient.postJson(request.getMethod(), body, new UserInfoCallback2(this));
  }

  @Override
  public final void sendPhotoUpload(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sentPhotoUpload");
    JSONObject body = new JSONObject();
    try
    {
      body.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(request.getBitmap()));
      body.put("imageType", request.getImageType());
      // imageURL is filled from getVideoIdentifier(), not from getImageUrl().
      body.put("imageURL", request.getVideoIdentifier());
      body.put("title", request.getTitle());
      JSONArray array = new JSONArray();
      // Each element of getTags() is read as a NetTagInfo and becomes one object stored at the
      // same index i of the tag array.
      for (int i = 0; i < request.getTags().size(); i++)
      {
        NetTagInfo tag = (NetTagInfo)request.getTags().get(i);
        JSONObject item = new JSONObject();
        Logger.debug("NetworkServerImpl", "netTagInfo.getPinPosition().left:" + tag.getPinPosition().left);
        // Unlike sendImageUpload, pinPosition is concatenated from raw numbers with no fixed
        // format. Width and height are right minus left and bottom minus top, so a pin from left
        // 10 to right 30 gives w 20.
        item.put("pinPosition", "{\"x\":" + tag.getPinPosition().left + ",\"y\":" + tag.getPinPosition().top + ",\"w\":" + (tag.getPinPosition().right - tag.getPinPosition().left) + ",\"h\":" + (tag.getPinPosition().bottom - tag.getPinPosition().top) + "}");
        item.put("productID", tag.getProductId());
        item.put("productName", tag.getProductName());
        item.put("brandID", tag.getBrandId());
        item.put("categoryID", tag.getCategoryId());
        item.put("knowCategoryID", tag.getKnowCategoryId());
        item.put("cityCode", tag.getCityCode());
        array.put(i, item);
      }
      body.put("tag", array);
      Logger.debug("NetworkServerImpl", "JSONObject:" + body.toString());
    }
    catch (JSONException e)
    {
      Logger.debug("NetworkServerImpl", e.getMessage());
    }
    // The request is posted even if a JSONException stopped the build partway, carrying the fields
    // added so far.
    ApiClient.postJson(request.getMethod(), body, new PhotoUploadCallback(this));
  }

  /**
   * Uses the same page and size body as sendMyCircle; a JSONException is logged and the request
   * still goes out.
   */
  @Override
  public final void sendAppMessage(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendAppMessage");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.putOpt("page", request.getPage());
        body.putOpt("size", request.getPageSize());
      }
      catch (JSONException e)
      {
        Logger.debug("NetworkServerImpl", e.getMessage());
      }
      ApiClient.postJson(request.getMethod(), body, new AppMessageCallback(this));
    }
  }

  /**
   * Uses the same paged body again, with QuestionImageCallback handling the reply.
   */
  @Override
  public final void sendQuestionImage(zaldario.com.data.AdSlot request)
  {
    Logger.debug("NetworkServerImpl", "sendQuestionImage");
    if (request != null)
    {
      JSONObject body = new JSONObject();
      try
      {
        body.putOpt("page", request.getPage());
        body.putOpt("size", request.getPageSize());
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      ApiClient.postJson(request.getMethod(), body, new QuestionImageCallback(this));
    }
  }
}
