package zaldario.com.data;

/**
 * The landing page and its version: it has setters and no getters, and every field starts null.
 */
public final class Preferences {


    public final void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    private String landingUrl = null, version = null,
            timezone = null, dateFormat = null,
            numberFormat = null;
}
