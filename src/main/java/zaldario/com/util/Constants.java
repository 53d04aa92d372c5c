package zaldario.com.util;

/** JSON and preference keys shared by the app. */
public final class Constants {
    /**
     * TypeConvert reads every list reply under this key.
     */
    public static final String KEY_LIST = "list";
    /**
     * A preference key, not a JSON field.
     */
    public static final String FIRST_RUN = "firstRun";
}
