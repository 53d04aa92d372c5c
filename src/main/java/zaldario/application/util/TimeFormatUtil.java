package zaldario.application.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a row's time for display. */
public final class TimeFormatUtil {
	/** The time as "yyyy-MM-dd HH:mm" in the device's time zone. */
	public static String format(long epochMillis) {
		// A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
		// the digits ASCII.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(epochMillis));
	}
}
