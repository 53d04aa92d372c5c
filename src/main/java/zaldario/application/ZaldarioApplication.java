package zaldario.application;

import android.app.Application;

import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.i;

import zaldario.application.util.ScreenMetrics;

/**
 * Zaldario application.
 */
public class ZaldarioApplication extends Application {
	private static ZaldarioApplication instance;

	public static ZaldarioApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		/** Store application instance. */
		instance = this;

		/** Create the global image loading configuration and initialize the loader with it. */

		g_2 config = new i(this).a();
		// The loader must be configured before any screen asks it for an image, so this runs in
		// onCreate before any activity starts.
		f_2.a().a(config);

		// Runs after the instance is stored, so anything it reaches through getInstance sees a
		// non-null value.
		ScreenMetrics.init(this);
	}

}
