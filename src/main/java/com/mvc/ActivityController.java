/*
 * Controller base that holds the model session and claims views: a claimed view's presenter
 * reaches the model through this controller.
 */
package com.mvc;

import android.os.Message;

/** A screen's controller: handles its view's messages and forwards model requests to its session. */
public abstract class ActivityController {
    private SessionManager session;

    public ActivityController getController() {
        return this;
    }

    public abstract boolean handleMessage(Message msg);

    public abstract void onCreate();

    public abstract void onDestroy();

    public final void attachSession(SessionManager s) {
        session = s;
    }

    public final SessionManager getModel() {
        return session;
    }

    public final void attachView(ViewHandle v) {
        // Until attachSession runs, the presenter's getModel returns null through this link.
        v.getPresenter().parent = this;
    }

    public final void detachView(ViewHandle v) {
        ViewPresenter presenter = v.getPresenter();
        // A view already claimed by another controller keeps that link.
        if (presenter.parent == this) {
            presenter.parent = null;
        }
    }
}
