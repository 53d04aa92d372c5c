package zaldario.com.data;

/**
 * Product record where price, weight, dimensions and barcode are free-form Strings, so no numeric
 * or format checks happen here.
 */
public final class ProductDetails {

    public final String getSku() {
        return sku;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final String getBrand() {
        return brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getWarranty() {
        return warranty;
    }

    public final void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public final String getSeller() {
        return seller;
    }

    public final void setSeller(String seller) {
        this.seller = seller;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final String getDimensions() {
        return dimensions;
    }

    public final void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public final String getSize() {
        return size;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final String getMaterial() {
        return material;
    }

    public final void setMaterial(String material) {
        this.material = material;
    }

    public final String getWeight() {
        return weight;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final String getBarcode() {
        return barcode;
    }

    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public final String getPrice() {
        return price;
    }

    /**
     * Price is stored as text and is not tied to the currency field; callers must keep the two
     * consistent.
     */
    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getOrigin() {
        return origin;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Every field starts null until its setter runs.
     */
    private String sku, brand, model, color, size, material, weight, dimensions,
            barcode, origin, warranty, price, currency, seller;
}
