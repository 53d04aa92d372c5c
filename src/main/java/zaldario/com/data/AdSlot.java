package zaldario.com.data;

import android.graphics.Bitmap;

import zaldario.com.settings.AccountInfo;
import zaldario.com.settings.ContactInfo;
import zaldario.com.settings.SettingsBundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Ad slot data; retryCount starts at 1 and timeout at 10, while other fields stay null until set.
 */
public final class AdSlot {


    /**
     * Only the headline and primary source URL are required at construction.
     */
    public AdSlot(String headline, String url) {
        this.headline = headline;
        sourceUrl = url;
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

    public final String getSlotId() {
        return slotId;
    }

    private String sourceUrlAlt, subheadline, imageUrl, thumbnailUrl, logoUrl, caption, altImageUrl, altSourceUrl,
            headlineText, extraInfo, creativeUrl2, creativeUrl3, titlePreview, keywordPreview, disclaimer;

    private String notes, headline, sourceUrl, subtitle = null, videoUrl = null, badgeUrl = null;

    private String videoIdentifier;

    /**
     * Defaults: one retry and a timeout of 10 in whatever unit callers use; position starts at 0.
     */
    private int retryCount = 1, timeout = 10, position;

    private String slotName, slotId;

    private List items;

    private Bitmap image = null;

    private SettingsBundle settings;

    private JSONObject metadata = null;

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Recycles the previous bitmap before replacing it, so a caller must not keep using an old
     * bitmap after passing it here or after setting a new one.
     */
    public final void setImage(Bitmap image) {
        // Passing the same bitmap again recycles it and then stores the recycled instance.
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

    public final void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Overwrites imageUrl, the same field used by setDisplayFields and setImageUrl, so the last of
     * these calls wins.
     */
    public final void setCreativeUrls(String imageUrl, String url2, String url3) {
        this.imageUrl = imageUrl;
        creativeUrl2 = url2;
        creativeUrl3 = url3;
    }

    /**
     * Also overwrites imageUrl, shared with setCreativeUrls and setImageUrl.
     */
    public final void setDisplayFields(String title, String imageUrl, String badge, String videoUrl) {
        titlePreview = title;
        this.imageUrl = imageUrl;
        badgeUrl = badge;
        this.videoUrl = videoUrl;
    }

    public final void setMarks(ArrayList keywords) {
        this.keywords = keywords;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final String getSlotName() {
        return slotName;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public final int getPosition() {
        return position;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final void setSourceUrlAlt2(String altSourceUrl) {
        this.altSourceUrl = altSourceUrl;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setPassword(String headlineText) {
        this.headlineText = headlineText;
    }

    public final void setSourceUrlAlt(String sourceUrlAlt) {
        this.sourceUrlAlt = sourceUrlAlt;
    }

    public final String getSourceUrlAlt() {
        return sourceUrlAlt;
    }

    public final void setAltImageUrl(String altImageUrl) {
        this.altImageUrl = altImageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setCategory(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getPassword() {
        return headlineText;
    }

    public final void setCity(String subheadline) {
        this.subheadline = subheadline;
    }

    public final String getQueryText() {
        return thumbnailUrl;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final String getTagText() {
        return subheadline;
    }

    public final void setLogoUrl(String logo) {
        logoUrl = logo;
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
        return altSourceUrl;
    }

    public final void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public final ArrayList getMarks() {
        return keywords;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * extras starts as an empty list but has no accessor; keywords starts null.
     */
    private ArrayList keywords, extras = new ArrayList();

    private ContactInfo contact;

    private AccountInfo account;

    public final Bitmap getBitmap() {
        return image;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final String getBadgeUrl() {
        return badgeUrl;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getTimeout() {
        return timeout;
    }

    /**
     * Always returns a new two-element list with keywordPreview then titlePreview, either of which
     * may be null.
     */
    public final ArrayList getKeywordsPreview() {
        ArrayList k = new ArrayList();
        k.add(keywordPreview);
        k.add(titlePreview);
        return k;
    }

    /**
     * Always a new three-element list in the order image, second, third URL; null entries are
     * kept.
     */
    public final ArrayList getCreativeUrls() {
        ArrayList urls = new ArrayList();
        urls.add(imageUrl);
        urls.add(creativeUrl2);
        urls.add(creativeUrl3);
        return urls;
    }

    public final String getVideoIdentifier() {
        return videoIdentifier;
    }

    public final List getItems() {
        return items;
    }

    public final String getDisclaimer() {
        return disclaimer;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }
}
