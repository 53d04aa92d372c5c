package zaldario.com.data;

/**
 * File metadata; storage and thumbnail paths and file name can be set but not read through this
 * class.
 */
public final class Attachment {

    public final String getMimeType() {
        return mimeType;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    private String fileName, mimeType, checksum, storagePath, thumbnailPath;
}
