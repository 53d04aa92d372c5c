package com.mvc;

/** What a view's attach factory returns: a handle on its presenter. */
public interface ViewHandle {
    /**
     * A presenter returns itself, so a presenter can be attached directly.
     */
    ViewPresenter getPresenter();
}
