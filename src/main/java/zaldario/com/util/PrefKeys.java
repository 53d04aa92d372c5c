package zaldario.com.util;

/** SharedPreferences keys of the user's settings. */
public final class PrefKeys {
    /**
     * Same text as the login reply's "token" field read by parseUserInfo.
     */
    public static final String TOKEN = "token";
}
