package com.global.Communication;

/** A ServiceCallback that receives text and object results separately, at once on the sender's thread. */
public interface ResponseListener extends ServiceCallback {
    void onObjectResponse(byte header, Object response);

    void onStringResponse(byte header, String response);

    /**
     * Only a String goes to onStringResponse; null and every other object go to onObjectResponse.
     */
    default void send(byte header, Object response) {
        if (response instanceof String) {
            onStringResponse(header, (String) response);
        } else {
            onObjectResponse(header, response);
        }
    }
}
