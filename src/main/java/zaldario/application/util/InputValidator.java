/*
 * Checks phone and password input, showing a toast with a string resource for the first rule that
 * fails and returning whether the input passed. validatePhone rejects empty input, then anything
 * isValidPhone does not match; validatePassword accepts only lengths 3 to 15.
 */
package zaldario.application.util;

import android.content.Context;

import zaldario.application.ui.R;
import zaldario.com.product.AppState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证相关接口
 */
public final class InputValidator {

    /**
     * Returns a boxed false after an empty or malformed number; for example "13812345678" passes,
     * while "12812345678" fails on its second digit.
     */
    public static Boolean validatePhone(String string, Context context){
        Boolean valid = false;
        if (string.length() == 0) {
            AppState.showToast(context,context.getResources().getString(
                    R.string.app_failure_tel_null));

        } else {
            if (!isValidPhone(string)) {
                AppState.showToast(context,context.getResources().getString(
                        R.string.app_failure_tel_namber));

            } else {
                valid = true;
            }
        }
        return valid;
    }

    public static Boolean validatePassword(String string,Context context){
        Boolean valid = false;
        if (string.length() == 0) {
            AppState.showToast(context,context.getResources().getString(
                    R.string.app_failure_pad_null));
        } else {
            // Lengths are counted in chars: "ab" (2) and any 16-char string fail, while "abc" and
            // a 15-char string pass.
            if (string.length()>15) {
                AppState.showToast(context,context.getResources().getString(
                        R.string.app_failure_pad_long));

            } else if (string.length()<3){

                AppState.showToast(context,context.getResources().getString(
                        R.string.app_failure_pad_long));
            }else{
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 验证手机格式
     */
    public static boolean isValidPhone(String phone) {

        // One, then a digit from 3,4,5,7,8, then nine digits, and nothing else.
        String check = "[1][34578]\\d{9}";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phone);
        // matches() needs the whole string to fit the pattern, so a leading space or a twelfth
        // digit makes it fail.
        return matcher.matches();

    }



}
