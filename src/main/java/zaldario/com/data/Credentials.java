package zaldario.com.data;

/**
 * The stored picture that a checked one matches: its id and type as plain Strings, exactly as set.
 */
public final class Credentials {

    public final String getImageId() {
        return imageId;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final String getImageType() {
        return imageType;
    }

    public final void setImageType(String imageType) {
        this.imageType = imageType;
    }

    private String imageId, imageType;
}
