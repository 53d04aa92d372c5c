/*
 * Runs when the overlay's fade-out ends and hides the whole share container, so it no longer
 * covers the detail page.
 */
package zaldario.application.view.explore;

import android.view.View;

import zaldario.application.util.AnimationEndCallback;

final class SharePanelHideCallback implements AnimationEndCallback {
    final NewDetailView view;

    SharePanelHideCallback(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onFinished() {
        view.sharePanelContainer.setVisibility(View.INVISIBLE);
    }
}
