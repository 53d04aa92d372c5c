/*
 * Mutable record of one answer in a list. It holds the answering user and their profile picture,
 * the answer text or linked product and web page, an acceptance value, a locale, a time, and the
 * total number of answers delivered with the list. Each field is written and read through its own
 * accessor with no conversion. The locale has only a setter, so its value cannot be read back
 * through this class.
 */
package zaldario.com.data;

/**
 * An answer to a question picture with the answers' total, all stored as Strings without any format checks.
 */
public final class DeviceRecord {

    public final String getUserId() {
        return userId;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getProductPicture() {
        return productPicture;
    }

    public final void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public final String getAnswerId() {
        return answerId;
    }

    public final void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final long getTime() {
        return time;
    }

    /**
     * accepted is a String, not a boolean, so callers must compare text; null means it was never
     * set or was set to null.
     */
    public final void setAccepted(String accepted) {
        this.accepted = accepted;
    }

    public final String getAccepted() {
        return accepted;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The total is kept as text, so callers must parse it themselves; a null or non-numeric value
     * passes through unchanged.
     */
    public final String getAnswerTotal() {
        return answerTotal;
    }

    public final void setAnswerTotal(String answerTotal) {
        this.answerTotal = answerTotal;
    }

    public final String getBrandId() {
        return brandId;
    }

    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * All fourteen of these start null, so a null from a getter means the setter was never called
     * or was called with null.
     */
    private String userId, profileImageUrl, content, productPicture,
            answerId, title, webUrl, accepted, productId, locale, productName, categoryId, answerTotal, brandId;

    /**
     * Defaults to 0 when setTime is never called; the unit is whatever the caller supplies.
     */
    private long time;
}
