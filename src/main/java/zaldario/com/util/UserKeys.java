package zaldario.com.util;

/** JSON keys of the user requests. */
public final class UserKeys {
    public static final String LOGIN_NAME = "cellPhone";
    public static final String PASSWORD = "password";
    public static final String VERIFY_CODE = "verificationCode";
    public static final String SOURCE_URL_ALT = "verificationCode";
    public static final String SLOT_NAME = "nickName";
    public static final String POSITION = "sex";
    public static final String TAG_TEXT = "city";
}
