/*
 * Static holder for display metrics filled by init; until init runs, width and height are 0,
 * density 1 and density dpi the platform default.
 */
package zaldario.application.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size and density, read once when the application starts. */
public final class ScreenMetrics {
    private static int screenWidth;
    private static int screenHeight;
    private static float density = 1f;
    private static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;

    public static void init(Context context) {
        // Values are read at this call only, so they change only when init is called again.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        densityDpi = metrics.densityDpi;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static float getDensity() {
        return density;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }
}
