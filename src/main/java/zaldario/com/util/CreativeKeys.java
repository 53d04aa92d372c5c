package zaldario.com.util;

/** JSON keys of the share request. */
public final class CreativeKeys {
    /**
     * Spelled "imageID", with capital ID, as TypeConvert reads it.
     */
    public static final String IMAGE_ID = "imageID";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String SHARE_TYPE = "shareType";
}
