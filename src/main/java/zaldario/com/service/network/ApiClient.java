/*
 * Sends JSON commands to the backend and hands each outcome to a ResponseListener on the main
 * thread. setContext must run first. postJson then reads the base URL and the logged-in user on
 * the calling thread, queues the HTTP exchange on one shared worker thread, and posts the result
 * back through a main-looper Handler. Because the worker is single-threaded, requests run one at a
 * time in queue order.
 */
package zaldario.com.service.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zaldario.ZaldarioApi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import zaldario.application.ui.R;
import zaldario.com.data.Order;
import zaldario.com.product.AppState;
import zaldario.com.util.Logger;
import zaldario.com.util.PhotoKeys;

/**
 * Posts each request's JSON body to {@code <base URL><method>} on a worker thread and hands the
 * reply {@code {"code":0,"msg":..,"data":{..}}} to its handler on the main thread: the data object
 * when code is 0, otherwise the message. The base URL is the string resource api_base_url unless
 * the preference "base_url" in the preferences "settings" overrides it. The logged-in user goes
 * with every request in the headers X-User-ID and X-Token.
 */
public final class ApiClient {
    public static final String PREFS = "settings";
    public static final String BASE_URL = "base_url";
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Only the application context is kept, so this static field holds no activity alive.
     */
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Dereferences context directly, so it fails until setContext has been given a non-null
     * context.
     */
    public static String baseUrl() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(BASE_URL, context.getString(R.string.api_base_url));
    }

    /** Sends the image as a Base64 JPEG under "image" to the given command. */
    public static void uploadImage(String method, Bitmap bitmap, ResponseListener handler) {
        JSONObject body = new JSONObject();
        try {
            body.put(PhotoKeys.IMAGE, ZaldarioApi.encodeImage(bitmap));
        } catch (JSONException e) {
            // Rethrown unchecked on the caller's thread before anything is queued, so the handler
            // is not called.
            throw new IllegalStateException(e);
        }
        postJson(method, body, handler);
    }

    public static void postJson(final String method, JSONObject json, final ResponseListener handler) {
        final String body = json == null ? "{}" : json.toString();
        final String url = baseUrl() + method;
        // Read now rather than on the worker, so the request carries the identity that was current
        // when it was made.
        Order user = AppState.getInstance().getLoginUser();
        final String userId = user == null ? null : user.getUserId();
        final String token = user == null ? null : user.getToken();
        worker.execute(new Runnable() {
            public void run() {
                JSONObject data = null;
                String failure;
                try {
                    JSONObject reply = new JSONObject(post(url, body, userId, token));
                    // A missing or non-numeric code reads as -1, so it fails like any other
                    // non-zero code.
                    if (reply.optInt("code", -1) == 0) {
                        data = reply.optJSONObject("data");
                        if (data == null) {
                            // A missing data field becomes an empty object, so onSuccess never
                            // receives null.
                            data = new JSONObject();
                        }
                        failure = null;
                    } else {
                        failure = reply.optString("msg", "request failed");
                    }
                } catch (Exception e) {
                    // Any exception ends here, including a non-JSON reply, a timeout or the status
                    // error thrown by post; status 500, for example, gives "network error: HTTP
                    // 500".
                    Logger.debug("ApiClient", method + ": " + e);
                    failure = "network error: " + e.getMessage();
                }
                final JSONObject result = data;
                final String message = failure;
                main.post(new Runnable() {
                    public void run() {
                        if (message == null) {
                            handler.onSuccess(result);
                        } else {
                            handler.onFailure(message);
                        }
                    }
                });
            }
        });
    }

    private static String post(String url, String body, String userId, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds to connect and thirty to read; going past either throws, and the handler
            // receives a network error.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (userId != null) {
                connection.setRequestProperty("X-User-ID", userId);
            }
            if (token != null) {
                connection.setRequestProperty("X-Token", token);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // Statuses of 400 and up read the error stream, which can be null when the server sent
            // no body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; a null stream skips the loop
            // entirely.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            // The error body is read before throwing, but only the status reaches the handler.
            if (status >= 400) {
                throw new java.io.IOException("HTTP " + status);
            }
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
