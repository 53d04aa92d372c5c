package zaldario.com.util;

import android.util.Log;

/** The app's log: debug and log messages under a tag; a null message is logged as "null". */
public class Logger {
    public static void debug(String tag, String message) {
        // debug goes to Log.d and log to Log.i.
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
