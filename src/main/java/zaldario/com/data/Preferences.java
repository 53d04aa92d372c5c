package zaldario.com.data;

/**
 * Write-only preference holder: it has setters and no getters, and every field starts null.
 */
public final class Preferences {


    public final void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public final void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    private String theme = null, language = null,
            timezone = null, dateFormat = null,
            numberFormat = null;
}
