/*
 * Turns clicks on the explore screen's profile image and back button into codes 72 and 56, which
 * the delegate answers by opening the profile screen or finishing.
 */
package zaldario.application.view.explore;

import android.view.View;

import zaldario.application.ui.R;

final class ExploreViewClickListener implements View.OnClickListener {
    final ExploreView view;

    ExploreViewClickListener(ExploreView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (clicked.getId()) {
            case R.id.editProfileBtn: {
                view.sendMessage((byte) 72, null);
            }
            break;
            case R.id.backBtn: {
                view.sendMessage((byte) 56, null);
            }
            break;
        }
    }
}
