package com.global.Communication;

import android.content.Context;

/** Ties a context to the listener that receives the service's results. */
public class Communicator {
    protected final Context context;
    protected final ResponseListener listener;

    /**
     * Stores both for subclasses; neither is checked for null here.
     */
    public Communicator(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
