/*
 * Presenter base that registers with its controller's model for events and remembers which model
 * it joined.
 */
package com.mvc;

/** A view's presenter: receives the model's events while registered, and reaches its controller. */
public abstract class ViewPresenter implements ViewHandle {
    ActivityController parent;
    private SessionManager registeredWith;

    public ViewPresenter getPresenter() {
        return this;
    }

    public abstract void onDataChanged(int code);

    public abstract void onShow();

    public abstract void onHide();

    public final ActivityController getParent() {
        return parent;
    }

    public final SessionManager getModel() {
        // Null while no controller has attached this view.
        return parent == null ? null : parent.getModel();
    }

    public final void register() {
        SessionManager model = getModel();
        // A second register is ignored, as is one with no model to reach.
        if (model != null && registeredWith == null) {
            model.addPresenter(this);
            registeredWith = model;
        }
    }

    public final void unregister() {
        if (registeredWith != null) {
            // Uses the remembered model, so unregistering still works after the controller
            // detaches.
            registeredWith.removePresenter(this);
            registeredWith = null;
        }
    }
}
