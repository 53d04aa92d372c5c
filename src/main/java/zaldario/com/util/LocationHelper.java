/*
 * A single shared helper that returns a cached system fix once it has a context; it never requests
 * a new fix.
 */
package zaldario.com.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known location, or null when none is known or it may not be read. */
public final class LocationHelper {
    private static final LocationHelper instance = new LocationHelper();
    private Context context;

    public static LocationHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps only the application context; getLocation returns null until this has run.
        this.context = context.getApplicationContext();
    }

    public Location getLocation() {
        if (context == null) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are tried, in the system's order, and the first non-null fix
            // wins even if another provider's fix is newer.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            Logger.debug("LocationHelper", e.getMessage());
        }
        return null;
    }
}
