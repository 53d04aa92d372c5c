package zaldario.com.settings;

/**
 * Every field, port included, is kept as a String with no parsing or range check, so callers must
 * convert and validate values such as the port themselves.
 */
public final class SettingsBundle {

    public final String getHost() {
        return host;
    }

    public final String getPort() {
        return port;
    }

    public final String getPath() {
        return path;
    }

    public final String getScheme() {
        return scheme;
    }

    public final String getUser() {
        return user;
    }

    public final String getPassword() {
        return password;
    }

    public final String getRegion() {
        return region;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getTheme() {
        return theme;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final String getTimezone() {
        return timezone;
    }

    /**
     * All fields start null until their setter is called.
     */
    private String host, port, path, scheme, user, password, region, locale, theme, timezone;
}
