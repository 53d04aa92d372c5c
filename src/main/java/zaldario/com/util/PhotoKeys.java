/*
 * String constants naming the fields of photo request and reply bodies, from the image payload to
 * location, list, type, version and device.
 */
package zaldario.com.util;

/** JSON keys of the photo requests and replies. */
public final class PhotoKeys {
    public static final String IMAGE = "image";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String LIST = "list";
    public static final String TYPE = "type";
    public static final String VERSION = "version";
    public static final String DEVICE = "device";
}
