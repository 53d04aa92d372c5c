package com.global.Communication;

/** The service-side interface: where its results go. */
public interface IOSBase {
    /**
     * The returned boolean reports whether the callback was set; implementations decide its
     * meaning.
     */
    boolean setCallback(ServiceCallback callback);
}
