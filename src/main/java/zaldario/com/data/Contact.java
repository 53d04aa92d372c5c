/*
 * Mutable record of one product from a result list, holding its id, name, brand, category,
 * picture, description and web link. Each value is set and read back through a matching accessor
 * pair with no conversion.
 */
package zaldario.com.data;

/**
 * A product that a search found; its fields are stored as Strings without format checks.
 */
public final class Contact {

    public final String getWebUrl() {
        return webUrl;
    }

    /**
     * The link is stored exactly as given; no URL syntax is checked, so empty or malformed text is
     * kept.
     */
    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final String getProductId() {
        return productId;
    }

    /**
     * An empty string and null are kept distinct, and neither is normalized into the other.
     */
    public final void setProductId(String productId) {
        this.productId = productId;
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

    public final String getBrandId() {
        return brandId;
    }

    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public final String getProductPicture() {
        return productPicture;
    }

    public final void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Explicit null on productId matches the default; every other field also starts null.
     */
    private String productName, brandId, productPicture, description, webUrl,
            productId = null, categoryId;
}
