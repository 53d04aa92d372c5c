package zaldario.com.util;

/** JSON keys of the share request. */
public final class CreativeKeys {
    public static final String CREATIVE_URL_FIRST = "imageID";
    public static final String CREATIVE_URL_SECOND = "shareContent";
    public static final String CREATIVE_URL_THIRD = "shareType";
}
