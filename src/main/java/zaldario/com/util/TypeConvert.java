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
        context.getSharedPreferences("user", 0).edit().putString(UserKeys.LOGIN_NAME, name)
                .putString("userID", data.optString("userID", null)).apply();
    }

    public static Order parseUserInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Order order = new Order();
        order.setOrderId(data.optString("userID", null));
        order.setCustomerName(data.optString("token", null));
        order.setShippingAddress(data.optString("cellPhone", null));
        order.setCustomerId(data.optString("nickName", null));
        order.setPaymentMethod(data.optString("sex", "1"));
        order.setDeliveryDate(data.optString("city", null));
        order.setCurrency(data.optString("profileImageURL", null));
        order.setTrackingNumber(data.optString("email", null));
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
        item.setName(data.optString("imageID", null));
        item.setAuthor(data.optString("imageType", null));
        item.setCaption(data.optString("imageURL", null));
        item.setWidth(data.optInt("width"));
        item.setHeight(data.optInt("height"));
        item.setFontName(data.optString("profileImageURL", null));
        item.setCreatedBy(data.optString("likes", "0"));
        item.setId(data.optLong("time"));
        item.setIconUrl(data.optString("nickName", null));
        item.setColor(data.optString("title", null));
        item.setTooltip(data.optString("status", null));
        item.setRotation(data.optInt("pinState", 1));
        item.setUpdatedBy(data.optString("pinText", null));
        item.setBounds(parseRect(data.opt("pinPosition")));
        return item;
    }

    public static Attachment getAttachment(JSONObject data) {
        if (data == null) {
            return null;
        }
        Attachment attachment = new Attachment();
        attachment.setMimeType(data.optString("imageURL", null));
        attachment.setChecksum(data.optString("webURL", null));
        return attachment;
    }

    public static MeasurementRecord getMeasurementRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        MeasurementRecord record = new MeasurementRecord();
        record.setValue(data.optString("profileImageURL", null));
        record.setTimestamp(data.optLong("time"));
        record.setStatus(data.optString("content", null));
        record.setRange(data.optString("replyTo", null));
        record.setLabel(data.optString("nickName", null));
        record.setNote(data.optString("replyNickName", null));
        return record;
    }

    public static DeviceRecord getDeviceRecord(JSONObject data) {
        if (data == null) {
            return null;
        }
        DeviceRecord record = new DeviceRecord();
        record.setSerial(data.optString("answerID", null));
        record.setDeviceId(data.optString("userID", null));
        record.setModel(data.optString("profileImageURL", null));
        record.setImei(data.optString("title", null));
        record.setOsVersion(data.optString("content", null));
        record.setManufacturer(data.optString("productPicture", null));
        record.setHostname(data.optString("productID", null));
        record.setMac(data.optString("webURL", null));
        record.setAppVersion(data.optString("brandID", null));
        record.setNetwork(data.optString("categoryID", null));
        record.setCarrier(data.optString("productName", null));
        record.setIp(data.optString("accepted", "0"));
        record.setTimestamp(data.optLong("time"));
        return record;
    }

    public static ScanResult getScanResult(JSONObject data) {
        if (data == null) {
            return null;
        }
        ScanResult message = new ScanResult();
        message.setName(data.optString("profileImageURL", null));
        message.setEmail(data.optString("type", null));
        message.summary = data.optString("content", null);
        message.timestamp = data.optLong("time");
        Extras extras = new Extras();
        extras.setKey(data.optString("imageID", null));
        extras.setValue(data.optString("imageType", null));
        message.setExtras(extras);
        return message;
    }

    public static Preferences getPreferences(JSONObject data) {
        if (data == null) {
            return null;
        }
        Preferences preferences = new Preferences();
        preferences.setLanguage(data.optString("version", null));
        preferences.setTheme(data.optString("landingURL", null));
        return preferences;
    }

    public static Credentials getCredentials(JSONObject data) {
        if (data == null) {
            return null;
        }
        Credentials credentials = new Credentials();
        credentials.setUsername(data.optString("imageID", null));
        credentials.setPassword(data.optString("imageType", null));
        return credentials;
    }

    public static Venue parseImageInfo(JSONObject data) {
        if (data == null) {
            return null;
        }
        Venue venue = new Venue();
        venue.setName(data.optString("imageID", null));
        venue.setPlaceId(data.optString("userID", null));
        venue.setHours(data.optString("userID", null));
        venue.setPhoto(data.optString("nickName", null));
        venue.setDescription(data.optString("title", null));
        venue.setTimestamp(data.optLong("time"));
        venue.setMapUrl(data.optString("likes", "0"));
        venue.setAddress(data.optString("profileImageURL", null));
        venue.setPhone(data.optString("imageURL", null));
        venue.setPriceLevel(data.optInt("width", 1));
        venue.setReviewCount(data.optInt("height", 1));
        venue.setRating(data.optString("shareTitle", null));
        venue.setWebsite(data.optString("shareURL", null));
        venue.setCategory(data.optString("category", null));
        venue.setShortName(data.optString("categoryID", null));
        ArrayList<NetTagInfo> tags = new ArrayList<NetTagInfo>();
        JSONArray array = data.optJSONArray("tag");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject tag = array.optJSONObject(i);
            NetTagInfo info = new NetTagInfo();
            info.setPinPosition(parseRect(tag.opt("pinPosition")));
            info.setProductId(tag.optString("productID", null));
            info.setProductName(tag.optString("productName", null));
            info.setBrandId(tag.optString("brandID", null));
            info.setCategoryId(tag.optString("categoryID", null));
            info.setKnowCategoryId(tag.optString("knowCategoryID", null));
            info.setCityCode(tag.optString("cityCode", null));
            info.setLink(tag.optString("tagID", null));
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
            contact.setPhone2(item.optString("productID", null));
            contact.setFirstName(item.optString("productName", null));
            contact.setLastName(item.optString("brandID", null));
            contact.setEmail(item.optString("categoryID", null));
            contact.setCompany(item.optString("productPicture", null));
            contact.setJobTitle(item.optString("webURL", null));
            contact.setNotes(item.optString("description", null));
            list.add(contact);
        }
        return list;
    }

    public static ArrayList parseTagList(JSONObject data) {
        ArrayList<LoginToken> list = new ArrayList<LoginToken>();
        JSONArray array = data == null ? null : data.optJSONArray(Constants.KEY_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            LoginToken city = new LoginToken();
            city.setAccessToken(array.optJSONObject(i).optString("name", null));
            city.setRefreshToken(array.optJSONObject(i).optString("code", null));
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
            track.setYear(item.optString("productPicture", null));
            track.setAlbum(item.optString("productID", null));
            track.setTitle(item.optString("brandID", null));
            track.setArtist(item.optString("categoryID", null));
            track.setGenre(item.optString("productName", null));
            list.add(track);
        }
        return list;
    }

    public static ProductDetails parseProductDetails(JSONObject data) {
        if (data == null) {
            return null;
        }
        ProductDetails product = new ProductDetails();
        product.setSku(data.optString("productID", null));
        product.setModel(data.optString("productName", null));
        product.setBrand(data.optString("brandName", null));
        product.setColor(data.optString("productPicture", null));
        product.setSeller(data.optString("color", "#000000"));
        product.setPrice(data.optString("price", null));
        product.setCurrency(data.optString("shopURL", null));
        product.setOrigin(data.optString("phone", null));
        product.setMaterial(data.optString("address", null));
        product.setDimensions(data.optString("description", null));
        return product;
    }

    public static PostalAddress parsePostalAddress(JSONObject data) {
        if (data == null) {
            return null;
        }
        PostalAddress share = new PostalAddress();
        share.setWebsite(data.optString("shareURL", null));
        share.setRating(data.optString("shareTitle", null));
        return share;
    }

    public static String parseRegistered(JSONObject data) {
        return data == null ? null : data.optString("registered", "0");
    }

    public static String parseImageId(JSONObject data) {
        return data == null ? null : data.optString("imageID", null);
    }

    public static String parseUploadResult(JSONObject data) {
        return data == null ? null : data.optString("imageURL", null);
    }

    public static String getTagedImage(JSONObject data) {
        return parseImageId(data);
    }

    public static String getTaggedImageInfo(JSONObject data) {
        return data == null ? null : data.optString("result", null);
    }

    public static JSONArray toJsonArray(String text) throws JSONException {
        return new JSONArray(text);
    }

    public static boolean isValid(String text) {
        return text != null && text.length() > 0;
    }

    /** A pin "{x,y,w,h}", as an object or as the string the app sends, to a RectF; null if absent. */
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
