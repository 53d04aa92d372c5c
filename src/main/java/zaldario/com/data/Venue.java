/*
 * Mutable record of one picture shown in detail. It holds identifiers, the owner and uploader,
 * picture and share links, a category, likes and tags, a size kept both as a Point and as separate
 * width and height, an open flag and a time. Values pass through the accessors unchanged. email,
 * fax and the open flag can be set but not read back through this class.
 */
package zaldario.com.data;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * A picture with its uploader, share text and tags; shareTitle stays a String while the sizes are ints.
 */
public final class Venue {

    public final String getImageId() {
        return imageId;
    }

    /**
     * height and width are stored apart from imageSize, and setting one does not update the other,
     * so callers reading both must keep them in step.
     */
    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * The Point is kept by reference, so later changes by the caller show through getImageSize.
     */
    public final void setImageSize(Point imageSize) {
        this.imageSize = imageSize;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * The list is stored by reference and getTags returns the same object, so later changes made
     * through either side are shared.
     */
    public final void setTags(ArrayList tags) {
        this.tags = tags;
    }

    public final void setOpen(boolean open) {
        this.open = open;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final long getTime() {
        return time;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final ArrayList getTags() {
        return tags;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final int getHeight() {
        return height;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getWidth() {
        return width;
    }

    public final void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Point getImageSize() {
        return imageSize;
    }

    public final void setFax(String fax) {
        this.fax = fax;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    /**
     * Likes are text, so a caller showing a count must parse it and handle null.
     */
    public final void setLikes(String likes) {
        this.likes = likes;
    }

    public final String getCategory() {
        return category;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final String getLikes() {
        return likes;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    /**
     * All fourteen of these are null until set.
     */
    private String imageId, category, profileImageUrl, imageUrl, ownerId, shareUrl,
            email, title, nickName, fax, userId, shareTitle, categoryId, likes;
    /**
     * Null until setImageSize is called, so callers of getImageSize must check for null before
     * reading x or y.
     */
    private Point imageSize;
    /**
     * Sizes default to 0, which is the same value as an explicit zero set by a caller.
     */
    private int height, width;
    /**
     * Defaults to false until setOpen is called.
     */
    private boolean open;
    private ArrayList tags;
    /**
     * Defaults to 0 until setTime is called; nothing here fixes its unit.
     */
    private long time;
}
