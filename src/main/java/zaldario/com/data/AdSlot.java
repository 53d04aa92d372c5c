/*
 * Mutable holder that collects the parameters for one backend command before it is sent. The
 * method and device are fixed by the constructor; every other value is filled in afterwards
 * through setters and read back through getters, so callers set only what the command needs. Two
 * getters build fresh lists from several fields in a fixed order rather than returning a stored
 * list. setImage manages the Bitmap it replaces by recycling it. Nothing is synchronized, so one
 * instance should be filled and read on a single thread.
 */
package zaldario.com.data;

import android.graphics.Bitmap;

import zaldario.com.settings.AccountInfo;
import zaldario.com.settings.ContactInfo;
import zaldario.com.settings.SettingsBundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A request to the backend; page starts at 1 and pageSize at 10, while other fields stay null until set.
 */
public final class AdSlot {


    /**
     * Only the command's method name and the device are required at construction.
     */
    public AdSlot(String method, String device) {
        // method and device have no setters, so these two values stay fixed for the object's life;
        // null is accepted and stored as is.
        this.method = method;
        this.device = device;
    }

    public final ContactInfo getContact() {
        return contact;
    }

    public final AccountInfo getAccount() {
        return account;
    }

    public final SettingsBundle getSettings() {
        return settings;
    }

    public final String getVersion() {
        return version;
    }

    /**
     * All of these start null and are set one by one; imageUrl is written by setCreativeUrls,
     * setDisplayFields and setImageUrl, so whichever of those ran last decides its value.
     */
    private String verifyCode, city, imageUrl, category, brandId, caption, altImageUrl, loginName,
            password, title, creativeUrl2, creativeUrl3, productId, keywordPreview, imageType;

    private String notes, method, device, subtitle = null, productName = null, categoryId = null;

    private String videoIdentifier;

    /**
     * Defaults: the first page, of 10 items; sex starts at 0.
     */
    private int page = 1, pageSize = 10, sex;

    private String nickName, version;

    /**
     * Kept by reference: getTags returns this same object, so a change made through either the
     * setter's caller or the getter's caller is seen by both.
     */
    private List tags;

    private Bitmap image = null;

    private SettingsBundle settings;

    private JSONObject metadata = null;

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setImage(Bitmap image) {
        // Recycling frees the old Bitmap's pixel memory at once, so any other code still holding
        // that Bitmap must not use it afterwards; passing null recycles and drops the current
        // image, and getBitmap then returns null.
        if (this.image != null) {
            this.image.recycle();
            this.image = null;
        }
        this.image = image;
    }

    public final void setContact(ContactInfo contactInfo) {
        contact = contactInfo;
    }

    public final void setAccount(AccountInfo account) {
        this.account = account;
    }

    public final void setSettings(SettingsBundle settings) {
        this.settings = settings;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * The argument order sets the order of getCreativeUrls: imageUrl first, then url2, then url3.
     * This overwrites any imageUrl set earlier by setDisplayFields or setImageUrl.
     */
    public final void setCreativeUrls(String imageUrl, String url2, String url3) {
        this.imageUrl = imageUrl;
        creativeUrl2 = url2;
        creativeUrl3 = url3;
    }

    /**
     * This shares imageUrl with setCreativeUrls, so calling both keeps only the later value;
     * productId set here is also the second element of getKeywordsPreview.
     */
    public final void setDisplayFields(String productId, String imageUrl, String categoryId, String productName) {
        this.productId = productId;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
        this.productName = productName;
    }

    /**
     * The list is stored by reference without a copy, and getMarks returns that same list.
     */
    public final void setMarks(ArrayList keywords) {
        this.keywords = keywords;
    }

    public final void setTags(List tags) {
        this.tags = tags;
    }

    public final String getNickName() {
        return nickName;
    }

    /**
     * No range check is made, so 0 or a negative value replaces the default first page as given.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final int getSex() {
        return sex;
    }

    /**
     * This is stored as given, so zero or a negative size is not rejected.
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDevice() {
        return device;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final String getMethod() {
        return method;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public final String getVerifyCode() {
        return verifyCode;
    }

    public final void setAltImageUrl(String altImageUrl) {
        this.altImageUrl = altImageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getPassword() {
        return password;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final String getCity() {
        return city;
    }

    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public final String getCaption() {
        return caption;
    }

    public final void setVideoIdentifier(String videoIdentifier) {
        this.videoIdentifier = videoIdentifier;
    }

    public final String getAltImageUrl() {
        return altImageUrl;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final String getLoginName() {
        return loginName;
    }

    public final void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * Returns null until setMarks has been called.
     */
    public final ArrayList getMarks() {
        return keywords;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private ArrayList keywords, extras = new ArrayList();

    private ContactInfo contact;

    private AccountInfo account;

    public final Bitmap getBitmap() {
        return image;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getBrandId() {
        return brandId;
    }

    public final int getPage() {
        return page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    /**
     * Always returns a new two-element list with keywordPreview then productId, either of which
     * may be null.
     */
    public final ArrayList getKeywordsPreview() {
        ArrayList k = new ArrayList();
        k.add(keywordPreview);
        k.add(productId);
        return k;
    }

    public final ArrayList getCreativeUrls() {
        // Each call builds a fresh three-element list. For example, after setCreativeUrls("a",
        // null, "c") it returns [a, null, c]; null values keep their slot, so callers can index by
        // position.
        ArrayList urls = new ArrayList();
        urls.add(imageUrl);
        urls.add(creativeUrl2);
        urls.add(creativeUrl3);
        return urls;
    }

    public final String getVideoIdentifier() {
        return videoIdentifier;
    }

    public final List getTags() {
        return tags;
    }

    public final String getImageType() {
        return imageType;
    }

    public final String getTitle() {
        return title;
    }
}
