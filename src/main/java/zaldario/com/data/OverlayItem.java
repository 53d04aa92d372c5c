/*
 * Mutable record of one picture in a list. It holds identifiers, picture and page links, the
 * uploader's nickname and profile picture, a status, likes, a size and a time, plus a pin with its
 * text, position and state. Values go in and come out unchanged, and likes and status are kept as
 * text.
 */
package zaldario.com.data;

import android.graphics.RectF;

/**
 * A listed picture and its uploader; width, height and pinState are stored as given with no range checks.
 */
public final class OverlayItem {

    public final long getTime() {
        return time;
    }

    /**
     * Width and height default to 0, so a layout that divides one by the other must guard against
     * an item whose size was never set.
     */
    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * The RectF is stored by reference, so a caller that changes it after this call also moves
     * this item's pin.
     */
    public final void setPinPosition(RectF pinPosition) {
        this.pinPosition = pinPosition;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final String getImageId() {
        return imageId;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * pinState defaults to 0 until set, and any int is stored.
     */
    public final void setPinState(int pinState) {
        this.pinState = pinState;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored reference; mutating it changes this item's pinPosition.
     */
    public final RectF getPinPosition() {
        return pinPosition;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final int getWidth() {
        return width;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final int getHeight() {
        return height;
    }

    public final void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public final int getPinState() {
        return pinState;
    }

    /**
     * Likes are held as text, so a count such as "12" must be parsed before any arithmetic, and it
     * is null when never set.
     */
    public final void setLikes(String likes) {
        this.likes = likes;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setPinText(String pinText) {
        this.pinText = pinText;
    }

    public final String getStatus() {
        return status;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final String getImageType() {
        return imageType;
    }

    public final String getLikes() {
        return likes;
    }

    public final String getPinText() {
        return pinText;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * All ten of these start null.
     */
    private String imageId, title, profileImageUrl, imageUrl, url, nickName, status, imageType, likes, pinText;
    private int width, height, pinState;
    /**
     * Null until setPinPosition is called, so getPinPosition can return null.
     */
    private RectF pinPosition;

    /**
     * Defaults to 0 until setTime is called.
     */
    private long time;
}
