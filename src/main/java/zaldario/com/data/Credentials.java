package zaldario.com.data;

/**
 * Holds a username and password as plain Strings, exactly as set.
 */
public final class Credentials {

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    private String username, password;
}
