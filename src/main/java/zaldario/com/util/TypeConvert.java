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
        if (password == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Remembers the account that logged in and the user id the backend gave it. */
    public static void saveLoginInfo(JSONObject data, String name, String password) {
        Context context = ApiClient.getContext();
        if (context == null || data == null) {
            return;
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(UserKeys.LOGIN_NAME, name)
                .putString("userID", optString(data, "userID", null)).apply();
    }

    public static Order parseUserInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Order order = new Order();
        order.setOrderId(optString(data, "userID", null));
        order.setCustomerName(optString(data, "token", null));
        order.setShippingAddress(optString(data, "cellPhone", null));
        order.setCustomerId(optString(data, "nickName", null));
        order.setPaymentMethod(optString(data, "sex", "1"));
        order.setDeliveryDate(optString(data, "city", null));
        order.setCurrency(optString(data, "profileImageURL", null));
        order.setTrackingNumber(optString(data, "email", null));
        return order;
    }

    public static OverlayItem parseHomeImage(JSONObject data) {
        return getOverlayItem(data);
    }

    public static OverlayItem getOverlayItem(JSONObject data) {
        if (data == null) {
            return null;
        }
        OverlayItem item = new OverlayItem();
        item.setName(optString(data, "imageID", null));
        item.setAuthor(optString(data, "imageType", null));
        item.setCaption(optString(data, "imageURL", null));
        item.setWidth(data.optInt("width"));
        item.setHeight(data.optInt("height"));
        item.setFontName(optString(data, "profileImageURL", null));
        item.setCreatedBy(optString(data, "likes", "0"));
        item.setId(data.optLong("time"));
        item.setIconUrl(optString(data, "nickName", null));
        item.setColor(optString(data, "title", null));
        item.setTooltip(optString(data, "status", null));
        item.setRotation(data.optInt("pinState", 1));
        item.setUpdatedBy(optString(data, "pinText", null));
        item.setBounds(parseRect(data.opt("pinPosition")));
        return item;
    }

    public static Attachment getAttachment(JSONObject data) {
        if (data == null) {
            return null;
        }
        Attachment attachment = new Attachment();
        attachment.setMimeType(optString(data, "imageURL", null));
        attachment.setChecksum(optString(data, "webURL", null));
        return attachment;
    }

    public static MeasurementRecord getMeasurementRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        MeasurementRecord record = new MeasurementRecord();
        record.setValue(optString(data, "profileImageURL", null));
        record.setTimestamp(data.optLong("time"));
        record.setStatus(optString(data, "content", null));
        record.setRange(optString(data, "replyTo", null));
        record.setLabel(optString(data, "nickName", null));
        record.setNote(optString(data, "replyNickName", null));
        return record;
    }

    public static DeviceRecord getDeviceRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        DeviceRecord record = new DeviceRecord();
        record.setSerial(optString(data, "answerID", null));
        record.setDeviceId(optString(data, "userID", null));
        record.setModel(optString(data, "profileImageURL", null));
        record.setImei(optString(data, "title", null));
        record.setOsVersion(optString(data, "content", null));
        record.setManufacturer(optString(data, "productPicture", null));
        record.setHostname(optString(data, "productID", null));
        record.setMac(optString(data, "webURL", null));
        record.setAppVersion(optString(data, "brandID", null));
        record.setNetwork(optString(data, "categoryID", null));
        record.setCarrier(optString(data, "productName", null));
        record.setIp(optString(data, "accepted", "0"));
        record.setTimestamp(data.optLong("time"));
        return record;
    }

    public static ScanResult getScanResult(JSONObject data) {
        if (data == null) {
            return null;
        }
        ScanResult message = new ScanResult();
        message.setName(optString(data, "profileImageURL", null));
        message.setEmail(optString(data, "type", null));
        message.summary = optString(data, "content", null);
        message.timestamp = data.optLong("time");
        Extras extras = new Extras();
        extras.setKey(optString(data, "imageID", null));
        extras.setValue(optString(data, "imageType", null));
        message.setExtras(extras);
        return message;
    }

    public static Preferences getPreferences(JSONObject data) {
        if (data == null) {
            return null;
        }
        Preferences preferences = new Preferences();
        preferences.setLanguage(optString(data, "version", null));
        preferences.setTheme(optString(data, "landingURL", null));
        return preferences;
    }

    public static Credentials getCredentials(JSONObject data) {
        if (data == null) {
            return null;
        }
        Credentials credentials = new Credentials();
        credentials.setUsername(optString(data, "imageID", null));
        credentials.setPassword(optString(data, "imageType", null));
        return credentials;
    }

    public static Venue parseImageInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Venue venue = new Venue();
        venue.setName(optString(data, "imageID", null));
        venue.setPlaceId(optString(data, "userID", null));
        venue.setHours(optString(data, "userID", null));
        venue.setPhoto(optString(data, "nickName", null));
        venue.setDescription(optString(data, "title", null));
        venue.setTimestamp(data.optLong("time"));
        venue.setMapUrl(optString(data, "likes", "0"));
        venue.setAddress(optString(data, "profileImageURL", null));
        venue.setPhone(optString(data, "imageURL", null));
        venue.setPriceLevel(data.optInt("width", 1));
        venue.setReviewCount(data.optInt("height", 1));
        venue.setRating(optString(data, "shareTitle", null));
        venue.setWebsite(optString(data, "shareURL", null));
        venue.setCategory(optString(data, "category", null));
        venue.setShortName(optString(data, "categoryID", null));
        ArrayList<NetTagInfo> tags = new ArrayList<NetTagInfo>();
        JSONArray array = data.optJSONArray("tag");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject tag = array.optJSONObject(i);
            NetTagInfo info = new NetTagInfo();
            info.setPinPosition(parseRect(tag.opt("pinPosition")));
            info.setProductId(optString(tag, "productID", null));
            info.setProductName(optString(tag, "productName", null));
            info.setBrandId(optString(tag, "brandID", null));
            info.setCategoryId(optString(tag, "categoryID", null));
            info.setKnowCategoryId(optString(tag, "knowCategoryID", null));
            info.setCityCode(optString(tag, "cityCode", null));
            info.setLink(optString(tag, "tagID", null));
            tags.add(info);
        }
        venue.setPhotos(tags);
        return venue;
    }

    public static ArrayList parseSearchResult(JSONObject data) {
        ArrayList<Contact> list = new ArrayList<Contact>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Contact contact = new Contact();
            contact.setPhone2(optString(item, "productID", null));
            contact.setFirstName(optString(item, "productName", null));
            contact.setLastName(optString(item, "brandID", null));
            contact.setEmail(optString(item, "categoryID", null));
            contact.setCompany(optString(item, "productPicture", null));
            contact.setJobTitle(optString(item, "webURL", null));
            contact.setNotes(optString(item, "description", null));
            list.add(contact);
        }
        return list;
    }

    public static ArrayList parseTagList(JSONObject data) {
        ArrayList<LoginToken> list = new ArrayList<LoginToken>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            LoginToken city = new LoginToken();
            city.setAccessToken(optString(array.optJSONObject(i), "name", null));
            city.setRefreshToken(optString(array.optJSONObject(i), "code", null));
            list.add(city);
        }
        return list;
    }

    public static ArrayList parseCollectionList(JSONObject data) {
        ArrayList<Track> list = new ArrayList<Track>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Track track = new Track();
            track.setYear(optString(item, "productPicture", null));
            track.setAlbum(optString(item, "productID", null));
            track.setTitle(optString(item, "brandID", null));
            track.setArtist(optString(item, "categoryID", null));
            track.setGenre(optString(item, "productName", null));
            list.add(track);
        }
        return list;
    }

    public static ProductDetails parseProductDetails(JSONObject data) {
        if (data == null) {
            return null;
        }
        ProductDetails product = new ProductDetails();
        product.setSku(optString(data, "productID", null));
        product.setModel(optString(data, "productName", null));
        product.setBrand(optString(data, "brandName", null));
        product.setColor(optString(data, "productPicture", null));
        product.setSeller(optString(data, "color", "#000000"));
        product.setPrice(optString(data, "price", null));
        product.setCurrency(optString(data, "shopURL", null));
        product.setOrigin(optString(data, "phone", null));
        product.setMaterial(optString(data, "address", null));
        product.setDimensions(optString(data, "description", null));
        return product;
    }

    public static PostalAddress parsePostalAddress(JSONObject data) {
        if (data == null) {
            return null;
        }
        PostalAddress share = new PostalAddress();
        share.setWebsite(optString(data, "shareURL", null));
        share.setRating(optString(data, "shareTitle", null));
        return share;
    }

    public static String parseRegistered(JSONObject data) {
        return data == null ? null : optString(data, "registered", "0");
    }

    public static String parseImageId(JSONObject data) {
        return data == null ? null : optString(data, "imageID", null);
    }

    public static String parseUploadResult(JSONObject data) {
        return data == null ? null : optString(data, "imageURL", null);
    }

    public static String getTagedImage(JSONObject data) {
        return parseImageId(data);
    }

    public static String getTaggedImageInfo(JSONObject data) {
        return data == null ? null : optString(data, "result", null);
    }

    public static JSONArray toJsonArray(String text) throws JSONException {
        return new JSONArray(text);
    }

    public static boolean isValid(String text) {
        return text != null && text.length() > 0;
    }

    /** A pin "{x,y,w,h}", as an object or as the string the app sends, to a RectF; null if absent. */
    /** The field's text, or the fallback where the reply leaves the field out or gives a JSON null. */
    private static String optString(JSONObject data, String key, String fallback) {
        return data.isNull(key) ? fallback : data.optString(key, fallback);
    }

    private static RectF parseRect(Object value) {
        try {
            JSONObject pin = value instanceof JSONObject ? (JSONObject) value
                    : value instanceof String ? new JSONObject((String) value) : null;
            if (pin == null) {
                return null;
            }
            float x = (float) pin.optDouble("x"), y = (float) pin.optDouble("y");
            return new RectF(x, y, x + (float) pin.optDouble("w"), y + (float) pin.optDouble("h"));
        } catch (JSONException e) {
            return null;
        }
    }
}
