package zaldario.com.util;

/** JSON keys of the related-products request. */
public final class CollectionKeys {
    public static final String VIDEO_URL = "productID";
    public static final String KEYWORD = "keyword";
    public static final String BADGE_URL = "brandID";
    public static final String LOGO_URL = "categoryID";
}
