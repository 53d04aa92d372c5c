/*
 * Mutable record of one product shown alongside another, holding brand, product and category ids
 * and a picture link.
 */
package zaldario.com.data;

/**
 * A related product; productName has a setter but no getter.
 */
public final class Track {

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

    public final String getProductId() {
        return productId;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * All five fields start null, so their getters return null for any field never set.
     */
    private String brandId = null, productId = null, categoryId = null, productName = null, productPicture = null;
}
