package com.global.Communication;

/** The callback the service side reports its results to. */
public interface ServiceCallback {
    /**
     * Each result carries a header byte; the response may be any object, or null.
     */
    void send(byte header, Object response);
}
