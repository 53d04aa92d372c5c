/*
 * Handles the detail screen's back button. It empties the photo flipper, then sends code 56, which
 * the detail delegate answers by finishing the activity.
 */
package zaldario.application.view.explore;

import android.view.View;

import zaldario.application.ui.R;

final class DetailBackClickListener implements View.OnClickListener {
    final NewDetailView view;

    DetailBackClickListener(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (clicked.getId()) {
            case R.id.detail_backBtn:
                // flipper stays null until initViews has run.
                if (view.flipper != null) {
                    view.flipper.removeAllViews();
                }
                view.sendMessage((byte) 56, null);
                break;
        }
    }
}
