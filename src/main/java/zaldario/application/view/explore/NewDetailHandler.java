/*
 * Handles messages for one NewDetailView on the thread whose looper it was created on: code 1
 * clears the marker overlay and resets AppState when an overlay exists, then always refreshes the
 * photo info, while other codes do nothing.
 */
package zaldario.application.view.explore;

import android.os.Handler;
import android.os.Message;

import zaldario.com.product.AppState;

final class NewDetailHandler extends Handler
{
    final NewDetailView view;

    NewDetailHandler(NewDetailView detailView)
    {
        super();
        view = detailView;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 1)
        {
            if (view.markerOverlay != null)
            {
                view.markerOverlay.clearAllMarkers();
                AppState.reset();
            }
            view.refreshPhotoInfo();
        }
    }
}
