/*
 * Runs every two seconds: while the overlay is marked visible it plays the shared blink animation
 * on each marker icon, and in every case it reposts itself through scheduleHide, so the cycle has
 * no end condition here.
 */
package zaldario.application.util;

import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import java.util.Iterator;

final class HideTask implements Runnable {
    final MarkerOverlay owner;

    HideTask(MarkerOverlay overlay) {
        owner = overlay;
    }

    public void run() {
        // Hidden markers are not animated, but the timer keeps running.
        if (owner.visibility == View.VISIBLE) {
            AnimationSet animation = MarkerOverlay.getBlinkAnimation(owner);
            Iterator iterator = owner.markerViews.iterator();
            while (iterator.hasNext()) {
                ImageView iconView = (ImageView) iterator.next();
                iconView.startAnimation(animation);
            }
        }
        owner.scheduleHide();
    }
}
