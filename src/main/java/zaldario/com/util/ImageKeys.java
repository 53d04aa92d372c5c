package zaldario.com.util;

/** JSON keys naming an image and the device that sends it. */
public final class ImageKeys {
    public static final String IMAGE_ID = "imageID";
    /**
     * Same text as PhotoKeys.DEVICE.
     */
    public static final String DEVICE = "device";
}
