package zaldario;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import backend.ZaldarioBackend;

import com.mvc.ActivityController;
import com.mvc.ViewPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import com.zaldario.ZaldarioApi;

import zaldario.application.AppModel;
import zaldario.com.service.network.ApiClient;
import zaldario.com.util.TypeConvert;

/**
 * Test support: a fresh stand-in backend and a fresh app per test. Robolectric keeps
 * static fields from test to test, where a device would start a new process, so the app's
 * singletons are cleared before each test.
 */
public final class AppSandbox {
    private static ZaldarioBackend backend;

    /** Starts a fresh backend, clears the app's singletons and points the app's base URL at it. */
    public static ZaldarioBackend open() throws Exception {
        // A backend left running by an earlier test is stopped before the new one starts.
        if (backend != null) {
            backend.stop();
        }
        backend = new ZaldarioBackend().start(0);
        // Nulling each singleton's static instance field drops the state the previous test left in
        // it.
        clear("zaldario.application.AppModel", "instance");
        clear("zaldario.com.service.ZaldarioServiceImpl", "instance");
        clear("zaldario.com.product.AppState", "instance");
        clear("zaldario.com.product.UserPrefs", "instance");
        clear("zaldario.com.product.ProductStore", "instance");
        clear("zaldario.com.product.GalleryLogic", "instance");
        clear("zaldario.application.database.TagDbManager", "instance");
        // Like the singletons, the last click time is static and would otherwise carry over from
        // the previous test.
        java.lang.reflect.Field lastClick = Class.forName("zaldario.application.util.ClickGuard").getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        Context app = RuntimeEnvironment.getApplication();
        // The client gets this test's application, whose preferences the next line fills.
        ApiClient.setContext(app);
        // commit writes synchronously, so the URL is in place before the test's first request.
        app.getSharedPreferences(ApiClient.PREFS, Context.MODE_PRIVATE).edit().putString(ApiClient.BASE_URL, backend.baseUrl()).commit();
        return backend;
    }

    /** Lets the next test's application initialise the image loader again. */
    public static void close() {
        ImageLoader.getInstance().destroy();
    }

    /** The next activity that the app asked to start, or null. */
    public static android.content.Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity that the app asks to start (after a reply from the backend). */
    public static android.content.Intent awaitStarted() throws InterruptedException {
        android.content.Intent[] next = new android.content.Intent[1];
        // A one-element array, because the lambda cannot assign a local variable.
        idleUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The root view that the activity set as its content. */
    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> T content(android.app.Activity activity) {
        // The content frame's first child is the view given to setContentView.
        return (T) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (replies arrive from
     * worker threads, and image loads wait for a layout pass).
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // 16 ms is about one frame at 60 Hz; the looper's clock moves on, so delayed messages
            // and layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Gives worker threads real time to finish between frames.
            Thread.sleep(20);
        }
    }

    /** Records the model's events, as a screen's presenter would, with the thread each came on. */
    public static final class Probe extends ViewPresenter {
        /**
         * Events may be added on any thread while the test reads them, hence a copy-on-write list
         * and a volatile flag.
         */
        public final List<Integer> events = new CopyOnWriteArrayList<Integer>();
        public volatile boolean allOnMainThread = true;

        /** Registers a new probe with the app's model. */
        public static Probe attach() {
            // A host with no behaviour of its own; it exists only to attach the probe to the
            // model.
            ActivityController host = new ActivityController() {
                public boolean handleMessage(Message msg) {
                    return false;
                }

                public void onCreate() {
                }

                public void onDestroy() {
                }
            };
            host.attachSession(AppModel.getHandler());
            Probe probe = new Probe();
            host.attachView(probe);
            // Registers now, so the probe receives events from the moment attach returns.
            probe.onShow();
            return probe;
        }

        public int count(int code) {
            int n = 0;
            for (int event : events) {
                n += event == code ? 1 : 0;
            }
            return n;
        }

        public void onDataChanged(int code) {
            // Once one event arrives off the main thread, the flag stays false.
            allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(code);
        }

        public void onShow() {
            register();
        }

        public void onHide() {
            unregister();
        }
    }

    /** A user on the backend, made as the app would make it: code, then signup. */
    public static final class Account {
        public final String phone, password, userId, token;

        Account(String phone, String password, JSONObject user) {
            this.phone = phone;
            this.password = password;
            this.userId = user.optString("userID");
            this.token = user.optString("token");
        }

        /** Saves the login as the app does after a login, so that GroupView restores it. */
        public Account saveAsLogin() {
            // The token, not the password, is stored under passWord.
            RuntimeEnvironment.getApplication().getSharedPreferences("tosuo_login", Context.MODE_PRIVATE).edit()
                    .putString("userId", userId).putString("passWord", token).commit();
            return this;
        }
    }

    /**
     * Static and never reset, so phone numbers stay distinct for the whole run: the first is
     * 13800000001.
     */
    private static int phones = 0;

    /** Signs a new user up on the backend by its own protocol. */
    public static Account newAccount(String password) throws Exception {
        String phone = "1380000" + String.format("%04d", ++phones);
        // The code must be requested first, so that the backend holds one for this phone.
        call("User.requestAuthCode", new JSONObject().put("cellPhone", phone), null);
        JSONObject user = call("User.signup", new JSONObject().put("cellPhone", phone)
                .put("verificationCode", backend.authCode(phone)).put("password", TypeConvert.encryptPassword(password)), null);
        return new Account(phone, password, user);
    }

    /** Publishes a picture of the given colour as the account, as a share ("1") or a question ("2"), with one tag. */
    public static String publish(Account owner, String type, String title, int color) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return publish(owner, type, title, bitmap);
    }

    /** Publishes the picture as the account, as a share ("1") or a question ("2"), with one tag. */
    public static String publish(Account owner, String type, String title, android.graphics.Bitmap bitmap) throws Exception {
        // The default pin covers the middle of the picture: x and y from 0.25 to 0.75.
        return publish(owner, type, title, bitmap, "{\"x\":0.25,\"y\":0.25,\"w\":0.5,\"h\":0.5}");
    }

    /** Publishes the picture with a tag at each pin, a rect on the picture in fractions of its sides. */
    public static String publish(Account owner, String type, String title, android.graphics.Bitmap bitmap, String... pins) throws Exception {
        // Encoded once and sent twice: first for its URL, then with the photo record.
        String image = ZaldarioApi.encodeImage(bitmap);
        String url = call("UpLoad.bitmap", new JSONObject().put("image", image), owner).getString("imageURL");
        JSONArray tags = new JSONArray();
        for (String pin : pins) {
            // Every tag names the same product in category 1.
            tags.put(new JSONObject().put("pinPosition", pin)
                    .put("productID", "p1").put("productName", "White cotton shirt").put("categoryID", "1"));
        }
        return call("Photo.upload", new JSONObject().put("image", image).put("imageType", type).put("imageURL", url)
                .put("title", title).put("tag", tags), owner).getString("imageID");
    }

    /** One request to the backend; returns the reply's data, or fails the test with its message. */
    public static JSONObject call(String command, JSONObject body, Account as) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + command).openConnection();
        // Writing a body makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        if (as != null) {
            // Headers are sent only when acting as an account.
            connection.setRequestProperty("X-User-ID", as.userId);
            connection.setRequestProperty("X-Token", as.token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // An HTTP error status throws here instead of reaching the assertion below.
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(reply);
        }
        JSONObject envelope = new JSONObject(reply.toString("UTF-8"));
        // Only code 0 passes; the reply's msg becomes the failure message.
        assertTrue(command + ": " + envelope.optString("msg"), envelope.getInt("code") == 0);
        // Null when the reply has no data object.
        return envelope.optJSONObject("data");
    }

    private static void clear(String className, String field) throws Exception {
        // Only static fields, since the value is set on no instance.
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
