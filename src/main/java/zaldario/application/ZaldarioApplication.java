package zaldario.application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.app.Application;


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

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		// The loader must be configured before any screen asks it for an image, so this runs in
		// onCreate before any activity starts.
		ImageLoader.getInstance().init(config);

		// Runs after the instance is stored, so anything it reaches through getInstance sees a
		// non-null value.
		ScreenMetrics.init(this);
	}

}
