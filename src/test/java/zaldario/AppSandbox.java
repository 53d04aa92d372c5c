package zaldario;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.ZaldarioBackend;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import zaldario.com.service.network.ApiClient;

/**
 * Test support: one stand-in backend for the run, and a fresh app per test. Robolectric keeps
 * static fields from test to test, where a device would start a new process, so the app's
 * singletons are cleared before each test.
 */
public final class AppSandbox {
    private static ZaldarioBackend backend;

    /** Starts the backend once, clears the app's singletons and points the app's base URL at it. */
    public static ZaldarioBackend open() throws Exception {
        if (backend == null) {
            backend = new ZaldarioBackend().start(0);
        }
        clear("zaldario.application.AppModel", "instance");
        clear("zaldario.com.service.ZaldarioServiceImpl", "instance");
        clear("zaldario.com.product.AppState", "instance");
        clear("zaldario.com.product.UserPrefs", "instance");
        clear("zaldario.com.product.ProductStore", "instance");
        clear("zaldario.com.product.GalleryLogic", "instance");
        clear("zaldario.application.database.TagDbManager", "instance");
        Context app = RuntimeEnvironment.getApplication();
        ApiClient.setContext(app);
        app.getSharedPreferences(ApiClient.PREFS, 0).edit().putString(ApiClient.BASE_URL, backend.baseUrl()).commit();
        return backend;
    }

    /** Lets the next test's application initialise the image loader again. */
    public static void close() {
        ImageLoader.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (replies arrive from worker threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void clear(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
