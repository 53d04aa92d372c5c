package zaldario.com.data;

/**
 * A recommended picture and its web page; storage and thumbnail paths and file name can be set
 * but not read through this class.
 */
public final class Attachment {

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    private String fileName, imageUrl, webUrl, storagePath, thumbnailPath;
}
