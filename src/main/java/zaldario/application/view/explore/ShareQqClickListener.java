/*
 * Selects share mode 1, which event 8 sends to shareQzone; the mode is set before applyShareMode
 * reads it.
 */
package zaldario.application.view.explore;

import android.view.View;

final class ShareQqClickListener implements View.OnClickListener {
    final NewDetailView view;

    ShareQqClickListener(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        view.shareMode = 1;
        NewDetailView.applyShareMode(view);
    }
}
