/*
 * Switches the reply popup between its two input panels as the checkbox flips: checked shows the
 * DianTuKe panel and hides the custom panel, unchecked does the reverse. Because both branches set
 * one panel VISIBLE and the other GONE, exactly one of the two is visible after any change.
 */
package zaldario.application.view.ui;

import android.view.View;
import android.widget.CompoundButton;

final class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DetailViewPlus detailView;

    AnonymousCheckListener(DetailViewPlus detailViewPlus) {
        this.detailView = detailViewPlus;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            detailView.replyHelper.getCustomPanel().setVisibility(View.GONE);
            detailView.replyHelper.getDianTuKePanel().setVisibility(
                    View.VISIBLE);
        } else {
            detailView.replyHelper.getCustomPanel().setVisibility(View.VISIBLE);
            detailView.replyHelper.getDianTuKePanel()
                    .setVisibility(View.GONE);
        }
    }
}
