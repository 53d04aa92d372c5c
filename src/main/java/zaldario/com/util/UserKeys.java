/*
 * Holds the JSON field names used in the bodies of user requests, as shared string constants.
 */
package zaldario.com.util;

/** JSON keys of the user requests. */
public final class UserKeys {
    /**
     * The login name is sent under the phone-number key.
     */
    public static final String LOGIN_NAME = "cellPhone";
    public static final String PASSWORD = "password";
    public static final String VERIFY_CODE = "verificationCode";
    public static final String NICK_NAME = "nickName";
    public static final String SEX = "sex";
    public static final String CITY = "city";
}
