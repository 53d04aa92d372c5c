/*
 * Toggles the overlay's markers and labels when the container is clicked, unless the overlay has
 * been locked.
 */
package zaldario.application.util;

import android.view.View;

final class ContainerClickListener implements View.OnClickListener {
    final MarkerOverlay owner;

    ContainerClickListener(MarkerOverlay overlay) {
        owner = overlay;
    }

    public final void onClick(View view) {
        if (!owner.locked) {
            owner.toggleVisibility();
        }
    }
}
