/*
 * Mutable record of one product's details: its identity, brand and name, picture, size, weight and
 * color, warranty, price, seller address, phone and shop link. Each field is written and read
 * through its own accessor pair, and the value passes through unchanged.
 */
package zaldario.com.data;

/**
 * Product record where price, weight, description and barcode are free-form Strings, so no numeric
 * or format checks happen here.
 */
public final class ProductDetails {

    public final String getProductId() {
        return productId;
    }

    /**
     * Nothing links productId to the other fields, so a caller reusing one object for another
     * product must reset every field it does not overwrite.
     */
    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getBrandName() {
        return brandName;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getWarranty() {
        return warranty;
    }

    public final void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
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

    public final String getSize() {
        return size;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getWeight() {
        return weight;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Because the barcode is kept as text, leading zeros such as in "0012" survive, which a
     * numeric type would drop.
     */
    public final String getBarcode() {
        return barcode;
    }

    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Returns the text as stored; for example "19.99" stays a String, so callers that need a
     * number must parse it and handle null or a parse failure.
     */
    public final String getPrice() {
        return price;
    }

    /**
     * Price is stored as text.
     */
    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getShopUrl() {
        return shopUrl;
    }

    public final void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * All fourteen of these are null until set.
     */
    private String productId, brandName, productName, productPicture, size, address, weight, description,
            barcode, phone, warranty, price, shopUrl, color;
}
