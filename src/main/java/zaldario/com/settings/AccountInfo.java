package zaldario.com.settings;

/**
 * Mutable holder for a user, token and secret, all stored exactly as set, null included.
 */
public final class AccountInfo {

    public final String getUser() {
        return user;
    }

    public final String getToken() {
        return token;
    }

    public final String getSecret() {
        return secret;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setSecret(String secret) {
        this.secret = secret;
    }

    private String user, token, secret;
}
