package zaldario.com.data;

/**
 * A picture on the device: its media id, file path, folder and orientation; the id starts at 0
 * and the orientation has a setter but no getter here.
 */
public final class SyncState {

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public final String getBucketName() {
        return bucketName;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    private String bucketName, path;

    /**
     * Version is explicitly initialised to 0, the same as the default.
     */
    private int id = 0, orientation;
}
