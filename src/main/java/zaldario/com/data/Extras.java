package zaldario.com.data;

/**
 * The picture a message is about; type and source can be set but this class offers no getter for
 * them.
 */
public final class Extras {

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

    public final void setType(String type) {
        this.type = type;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    private String imageId, imageType, type, source;
}
