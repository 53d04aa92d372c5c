package zaldario.com.service.network;

import org.json.JSONObject;

/** The handler of one request's reply: the reply's data object, or the failure's message. */
public abstract class ResponseListener {
    /**
     * ApiClient calls this on the main thread and never with null.
     */
    public abstract void onSuccess(JSONObject data);

    /**
     * message is never null: it is the server's "msg" or "network error: ..." text.
     */
    public abstract void onFailure(String message);
}
