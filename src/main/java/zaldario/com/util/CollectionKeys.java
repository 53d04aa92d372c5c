/*
 * String constants naming the product, image, category and brand fields of a related-products
 * request body.
 */
package zaldario.com.util;

/** JSON keys of the related-products request. */
public final class CollectionKeys {
    public static final String PRODUCT_NAME = "productName";
    public static final String IMAGE_ID = "imageID";
    public static final String CATEGORY_ID = "categoryID";
    public static final String BRAND_ID = "brandID";
}
