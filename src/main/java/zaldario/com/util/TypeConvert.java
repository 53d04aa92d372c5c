/*
 * Maps the backend's reply objects field by field onto the app's data classes, giving each field a
 * fixed fallback, usually null, when the reply leaves it out. Single-object parsers return null
 * for a null object, while the list parsers return an empty list instead. Text fields go through
 * optString, which treats a JSON null like an absent key. Pin rectangles go through parseRect,
 * which accepts either an object or its JSON text. saveLoginInfo is the one method with a side
 * effect, writing to the "user" preferences through the context that ApiClient holds.
 */
package zaldario.com.util;

import android.content.Context;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaldario.com.data.Attachment;
import zaldario.com.data.Contact;
import zaldario.com.data.Credentials;
import zaldario.com.data.DeviceRecord;
import zaldario.com.data.Extras;
import zaldario.com.data.LoginToken;
import zaldario.com.data.MeasurementRecord;
import zaldario.com.data.NetTagInfo;
import zaldario.com.data.Order;
import zaldario.com.data.OverlayItem;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Preferences;
import zaldario.com.data.ProductDetails;
import zaldario.com.data.ScanResult;
import zaldario.com.data.Track;
import zaldario.com.data.Venue;
import zaldario.com.service.network.ApiClient;

/** Turns the backend's JSON replies into the app's data objects; a null reply gives null. */
public final class TypeConvert {

    /** The password as the backend stores it: the hex MD5 of its UTF-8 bytes. */
    public static String encryptPassword(String password) {
        // Returns null without hashing when given null.
        if (password == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))) {
                // Masking with 0xff makes each byte non-negative, and %02x pads it to two digits:
                // byte -1 gives "ff" and byte 10 gives "0a", so the 16-byte digest becomes 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** Remembers the account that logged in and the user id the backend gave it. */
    public static void saveLoginInfo(JSONObject data, String name, String password) {
        Context context = ApiClient.getContext();
        // Does nothing before ApiClient.setContext has run, or when the reply is null.
        if (context == null || data == null) {
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // userID is stored as null when the reply lacks it.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(UserKeys.LOGIN_NAME, name)
                .putString("userID", optString(data, "userID", null)).apply();
    }

    /**
     * Fills the userId and token that ApiClient reads from the logged-in Order for its X-User-ID
     * and X-Token headers; absent fields stay null except sex, which falls back to "1".
     */
    public static Order parseUserInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Order order = new Order();
        order.setUserId(optString(data, "userID", null));
        order.setToken(optString(data, "token", null));
        order.setCellPhone(optString(data, "cellPhone", null));
        order.setNickName(optString(data, "nickName", null));
        order.setSex(optString(data, "sex", "1"));
        order.setCity(optString(data, "city", null));
        order.setProfileImageUrl(optString(data, "profileImageURL", null));
        order.setEmail(optString(data, "email", null));
        return order;
    }

    /**
     * Home images are read with exactly the overlay-item mapping.
     */
    public static OverlayItem parseHomeImage(JSONObject data) {
        return getOverlayItem(data);
    }

    /**
     * optInt and optLong turn a missing width, height or time into 0 and also accept numbers sent
     * as quoted text, such as "640"; pinState falls back to 1 and likes to "0".
     */
    public static OverlayItem getOverlayItem(JSONObject data) {
        if (data == null) {
            return null;
        }
        OverlayItem item = new OverlayItem();
        item.setImageId(optString(data, "imageID", null));
        item.setImageType(optString(data, "imageType", null));
        item.setImageUrl(optString(data, "imageURL", null));
        item.setWidth(data.optInt("width"));
        item.setHeight(data.optInt("height"));
        item.setProfileImageUrl(optString(data, "profileImageURL", null));
        item.setLikes(optString(data, "likes", "0"));
        item.setTime(data.optLong("time"));
        item.setNickName(optString(data, "nickName", null));
        item.setTitle(optString(data, "title", null));
        item.setStatus(optString(data, "status", null));
        item.setPinState(data.optInt("pinState", 1));
        item.setPinText(optString(data, "pinText", null));
        item.setPinPosition(parseRect(data.opt("pinPosition")));
        return item;
    }

    /**
     * Only the image and web URLs are read; any other field in the object is ignored.
     */
    public static Attachment getAttachment(JSONObject data) {
        if (data == null) {
            return null;
        }
        Attachment attachment = new Attachment();
        attachment.setImageUrl(optString(data, "imageURL", null));
        attachment.setWebUrl(optString(data, "webURL", null));
        return attachment;
    }

    /**
     * A missing time becomes 0, and every text field, replyTo included, stays null when absent.
     */
    public static MeasurementRecord getMeasurementRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        MeasurementRecord record = new MeasurementRecord();
        record.setProfileImageUrl(optString(data, "profileImageURL", null));
        record.setTime(data.optLong("time"));
        record.setContent(optString(data, "content", null));
        record.setReplyTo(optString(data, "replyTo", null));
        record.setNickName(optString(data, "nickName", null));
        record.setReplyNickName(optString(data, "replyNickName", null));
        return record;
    }

    /**
     * accepted falls back to the text "0" and time to 0 when the reply omits them.
     */
    public static DeviceRecord getDeviceRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        DeviceRecord record = new DeviceRecord();
        record.setAnswerId(optString(data, "answerID", null));
        record.setUserId(optString(data, "userID", null));
        record.setProfileImageUrl(optString(data, "profileImageURL", null));
        record.setTitle(optString(data, "title", null));
        record.setContent(optString(data, "content", null));
        record.setProductPicture(optString(data, "productPicture", null));
        record.setProductId(optString(data, "productID", null));
        record.setWebUrl(optString(data, "webURL", null));
        record.setBrandId(optString(data, "brandID", null));
        record.setCategoryId(optString(data, "categoryID", null));
        record.setProductName(optString(data, "productName", null));
        record.setAccepted(optString(data, "accepted", "0"));
        record.setTime(data.optLong("time"));
        return record;
    }

    /**
     * content and time are assigned straight to the message's fields, while imageID and imageType
     * from the same object go into a separate Extras attached to it.
     */
    public static ScanResult getScanResult(JSONObject data) {
        if (data == null) {
            return null;
        }
        ScanResult message = new ScanResult();
        message.setProfileImageUrl(optString(data, "profileImageURL", null));
        message.setType(optString(data, "type", null));
        message.content = optString(data, "content", null);
        message.time = data.optLong("time");
        Extras extras = new Extras();
        extras.setImageId(optString(data, "imageID", null));
        extras.setImageType(optString(data, "imageType", null));
        message.setExtras(extras);
        return message;
    }

    /**
     * Both fields stay null when the reply omits them.
     */
    public static Preferences getPreferences(JSONObject data) {
        if (data == null) {
            return null;
        }
        Preferences preferences = new Preferences();
        preferences.setVersion(optString(data, "version", null));
        preferences.setLandingUrl(optString(data, "landingURL", null));
        return preferences;
    }

    public static Credentials getCredentials(JSONObject data) {
        if (data == null) {
            return null;
        }
        Credentials credentials = new Credentials();
        credentials.setImageId(optString(data, "imageID", null));
        credentials.setImageType(optString(data, "imageType", null));
        return credentials;
    }

    /**
     * width and height fall back to 1 here rather than 0 as in getOverlayItem, and userId and
     * ownerId are both read from the one userID field.
     */
    public static Venue parseImageInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Venue venue = new Venue();
        venue.setImageId(optString(data, "imageID", null));
        venue.setUserId(optString(data, "userID", null));
        venue.setOwnerId(optString(data, "userID", null));
        venue.setNickName(optString(data, "nickName", null));
        venue.setTitle(optString(data, "title", null));
        venue.setTime(data.optLong("time"));
        venue.setLikes(optString(data, "likes", "0"));
        venue.setProfileImageUrl(optString(data, "profileImageURL", null));
        venue.setImageUrl(optString(data, "imageURL", null));
        venue.setWidth(data.optInt("width", 1));
        venue.setHeight(data.optInt("height", 1));
        venue.setShareTitle(optString(data, "shareTitle", null));
        venue.setShareUrl(optString(data, "shareURL", null));
        venue.setCategory(optString(data, "category", null));
        venue.setCategoryId(optString(data, "categoryID", null));
        // The venue always gets a tag list, which is empty when the reply has no "tag" array.
        ArrayList<NetTagInfo> tags = new ArrayList<NetTagInfo>();
        JSONArray array = data.optJSONArray("tag");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject tag = array.optJSONObject(i);
            NetTagInfo info = new NetTagInfo();
            // A tag's pin goes through parseRect, so it may arrive either as an object or as JSON
            // text.
            info.setPinPosition(parseRect(tag.opt("pinPosition")));
            info.setProductId(optString(tag, "productID", null));
            info.setProductName(optString(tag, "productName", null));
            info.setBrandId(optString(tag, "brandID", null));
            info.setCategoryId(optString(tag, "categoryID", null));
            info.setKnowCategoryId(optString(tag, "knowCategoryID", null));
            info.setCityCode(optString(tag, "cityCode", null));
            info.setTagId(optString(tag, "tagID", null));
            tags.add(info);
        }
        venue.setTags(tags);
        return venue;
    }

    /**
     * Items come from the "list" array; a null reply or a missing array gives an empty list, not
     * null.
     */
    public static ArrayList parseSearchResult(JSONObject data) {
        ArrayList<Contact> list = new ArrayList<Contact>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Contact contact = new Contact();
            contact.setProductId(optString(item, "productID", null));
            contact.setProductName(optString(item, "productName", null));
            contact.setBrandId(optString(item, "brandID", null));
            contact.setCategoryId(optString(item, "categoryID", null));
            contact.setProductPicture(optString(item, "productPicture", null));
            contact.setWebUrl(optString(item, "webURL", null));
            contact.setDescription(optString(item, "description", null));
            list.add(contact);
        }
        return list;
    }

    public static ArrayList parseTagList(JSONObject data) {
        ArrayList<LoginToken> list = new ArrayList<LoginToken>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            LoginToken city = new LoginToken();
            // Each entry gives a name and code pair; the same array item is fetched once for each
            // field.
            city.setName(optString(array.optJSONObject(i), "name", null));
            city.setCode(optString(array.optJSONObject(i), "code", null));
            list.add(city);
        }
        return list;
    }

    /**
     * Walks the list the same way as parseSearchResult, keeping only each product's picture, ids
     * and name.
     */
    public static ArrayList parseCollectionList(JSONObject data) {
        ArrayList<Track> list = new ArrayList<Track>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Track track = new Track();
            track.setProductPicture(optString(item, "productPicture", null));
            track.setProductId(optString(item, "productID", null));
            track.setBrandId(optString(item, "brandID", null));
            track.setCategoryId(optString(item, "categoryID", null));
            track.setProductName(optString(item, "productName", null));
            list.add(track);
        }
        return list;
    }

    /**
     * Absent fields stay null, apart from color.
     */
    public static ProductDetails parseProductDetails(JSONObject data) {
        if (data == null) {
            return null;
        }
        ProductDetails product = new ProductDetails();
        product.setProductId(optString(data, "productID", null));
        product.setProductName(optString(data, "productName", null));
        product.setBrandName(optString(data, "brandName", null));
        product.setProductPicture(optString(data, "productPicture", null));
        product.setColor(optString(data, "color", "#000000"));
        product.setPrice(optString(data, "price", null));
        product.setShopUrl(optString(data, "shopURL", null));
        product.setPhone(optString(data, "phone", null));
        product.setAddress(optString(data, "address", null));
        product.setDescription(optString(data, "description", null));
        return product;
    }

    /**
     * The share link and title, each null when absent.
     */
    public static PostalAddress parsePostalAddress(JSONObject data) {
        if (data == null) {
            return null;
        }
        PostalAddress share = new PostalAddress();
        share.setShareUrl(optString(data, "shareURL", null));
        share.setShareTitle(optString(data, "shareTitle", null));
        return share;
    }

    public static String parseRegistered(JSONObject data) {
        // A missing "registered" field gives "0" while a null reply gives null, so the two cases
        // can be told apart.
        return data == null ? null : optString(data, "registered", "0");
    }

    public static String parseImageId(JSONObject data) {
        return data == null ? null : optString(data, "imageID", null);
    }

    /**
     * The reply's "imageURL" text, or null.
     */
    public static String parseUploadResult(JSONObject data) {
        return data == null ? null : optString(data, "imageURL", null);
    }

    /**
     * Gives the same value as parseImageId.
     */
    public static String getTagedImage(JSONObject data) {
        return parseImageId(data);
    }

    public static String getTaggedImageInfo(JSONObject data) {
        // Several response callbacks report this "result" text as their command's outcome; a null
        // reply or a missing field gives null.
        return data == null ? null : optString(data, "result", null);
    }

    /**
     * Throws JSONException for text that is not a JSON array, such as a JSON object.
     */
    public static JSONArray toJsonArray(String text) throws JSONException {
        return new JSONArray(text);
    }

    /**
     * False for null and for a zero-length string; a string of spaces counts as valid.
     */
    public static boolean isValid(String text) {
        return text != null && text.length() > 0;
    }

    /** The field's text, or the fallback where the reply leaves the field out or gives a JSON null. */
    private static String optString(JSONObject data, String key, String fallback) {
        // isNull is true for a missing key and for an explicit null, so {"city":null} yields the
        // fallback rather than the text "null"; a number such as {"likes":12} yields "12".
        return data.isNull(key) ? fallback : data.optString(key, fallback);
    }

    /** A pin "{x,y,w,h}", as an object or as the string the app sends, to a RectF; null if absent. */
    private static RectF parseRect(Object value) {
        try {
            // Any other value, such as a number or a missing field, gives null.
            JSONObject pin = value instanceof JSONObject ? (JSONObject) value
                    : value instanceof String ? new JSONObject((String) value) : null;
            if (pin == null) {
                return null;
            }
            // For {"x":10,"y":20,"w":30,"h":40} the rectangle is left 10, top 20, right 40, bottom
            // 60; a missing coordinate reads as NaN.
            float x = (float) pin.optDouble("x"), y = (float) pin.optDouble("y");
            return new RectF(x, y, x + (float) pin.optDouble("w"), y + (float) pin.optDouble("h"));
        } catch (JSONException e) {
            // Text that is not a JSON object ends here and gives null.
            return null;
        }
    }
}
