package zaldario.com.data;

/**
 * Version starts at 0 and retryCount at 0; retryCount has a setter but no getter here.
 */
public final class SyncState {

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public final String getCursor() {
        return cursor;
    }

    private String token, cursor;

    /**
     * Version is explicitly initialised to 0, the same as the default.
     */
    private int version = 0, retryCount;
}
