package zaldario.com.settings;

/**
 * Who accepts which answer of which picture; no setter validates input, so any field may hold null.
 */
public final class ContactInfo {

    public final String getUserId() {
        return userId;
    }

    public final String getImageId() {
        return imageId;
    }

    public final String getAnswerId() {
        return answerId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    private String userId, imageId, answerId;
}
