/*
 * Sets share mode 4 and sends the same Image.share request as NewDetailView.applyShareMode, with a
 * progress dialog that event 8 dismisses; mode 4 leads to an article share with true as its first
 * argument.
 */
package zaldario.application.view.explore;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import zaldario.com.data.AdSlot;

final class ShareFriendsClickListener implements View.OnClickListener {
    final NewDetailView view;

    ShareFriendsClickListener(NewDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        view.shareMode = 4;
        String device = Build.MODEL;
        AdSlot adSlot = new AdSlot("Image.share", device);
        adSlot.setCreativeUrls(view.detail.getImageId(), "null", Integer.toString(view.shareMode));
        view.sendMessage((byte) 24, adSlot);
        view.progressDialog = ProgressDialog.show(view.context, null, null);
    }
}
