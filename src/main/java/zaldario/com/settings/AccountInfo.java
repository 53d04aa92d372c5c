package zaldario.com.settings;

/**
 * Who deletes which answer of which picture, all stored exactly as set, null included.
 */
public final class AccountInfo {

    public final String getImageId() {
        return imageId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getAnswerId() {
        return answerId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    private String imageId, userId, answerId;
}
