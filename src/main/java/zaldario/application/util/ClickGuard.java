/*
 * Reports a click as rapid if it comes under one second after the last accepted one; rejected
 * clicks leave the stored time unchanged.
 */
package zaldario.application.util;

public final class ClickGuard {

    private static long lastClickTime = 0;

    public static synchronized boolean isRapidClick() {

        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime < 1000) {
            return true;
        }
        lastClickTime = currentClickTime;

        return false;
    }
}
