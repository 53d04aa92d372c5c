package zaldario.com.data;

/**
 * Both tokens start null; only the access token can be read back through this class.
 */
public final class LoginToken {

    private String refreshToken = null, accessToken = null;

    public final String getAccessToken() {
        return accessToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
