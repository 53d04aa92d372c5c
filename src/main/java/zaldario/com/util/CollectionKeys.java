package zaldario.com.util;

/** JSON keys of the related-products request. */
public final class CollectionKeys {
    public static final String VIDEO_URL = "productName";
    public static final String KEYWORD = "imageID";
    public static final String BADGE_URL = "categoryID";
    public static final String LOGO_URL = "brandID";
}
