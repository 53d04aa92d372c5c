/*
 * Model base that delivers event codes to registered presenters on the main thread, posting them
 * there when raised on another thread; controllers pass it requests through handleMessage.
 */
package com.mvc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The model: handles the controllers' requests and broadcasts its events to the registered presenters. */
public abstract class SessionManager {
    /**
     * Copy-on-write, so presenters may register or unregister while an event is being delivered.
     */
    private final List<ViewPresenter> presenters = new CopyOnWriteArrayList<ViewPresenter>();
    private Handler mainHandler;

    public SessionManager getHandler() {
        return this;
    }

    public abstract boolean handleMessage(Message msg);

    public abstract Object getData(int code);

    public void start() {
        // Creating the handler only once makes repeated calls harmless.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Calls onDataChanged(code) on every registered presenter, on the main thread. */
    public void sendEvent(final int code) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread, presenters are told at once, before sendEvent returns.
            deliver(code);
            return;
        }
        start();
        mainHandler.post(new Runnable() {
            public void run() {
                deliver(code);
            }
        });
    }

    private void deliver(int code) {
        for (ViewPresenter presenter : presenters) {
            // The loop walks a snapshot; this skips a presenter removed by an earlier one in the
            // same delivery.
            if (presenters.contains(presenter)) {
                presenter.onDataChanged(code);
            }
        }
    }

    void addPresenter(ViewPresenter presenter) {
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    void removePresenter(ViewPresenter presenter) {
        presenters.remove(presenter);
    }
}
