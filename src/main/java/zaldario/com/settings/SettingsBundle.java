/*
 * Mutable holder for one answer to be sent. It holds the answer's type, its content text, a web
 * link or product fields, the sending user and the picture being answered. Setters store their
 * arguments unchanged and getters return the stored values.
 */
package zaldario.com.settings;

/**
 * An answer to a question picture: its type, its web page or product, and who sends it; every
 * field is kept as a String with no parsing or check.
 */
public final class SettingsBundle {

    public final String getAnswerType() {
        return answerType;
    }

    /**
     * Null until setWebUrl is called; nothing checks that the text is a valid URL.
     */
    public final String getWebUrl() {
        return webUrl;
    }

    public final String getContent() {
        return content;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getImageId() {
        return imageId;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getProductPicture() {
        return productPicture;
    }

    /**
     * answerType is free text, and nothing here limits it to a fixed set of values.
     */
    public final void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * productId and webUrl are independent, so setting one does not clear the other and both may
     * be non-null.
     */
    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public final void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public final String getCityCode() {
        return productLink;
    }

    /**
     * All ten of these are null until set.
     */
    private String answerType, webUrl, content, productName, productId, userId, imageId, categoryId,
            productPicture, productLink;
}
