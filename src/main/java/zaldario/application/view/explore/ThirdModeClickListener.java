/*
 * Click listener bound to one NewDetailView; each click assigns the mode field on that view before
 * calling NewDetailView.applyShareMode with it.
 */
package zaldario.application.view.explore;

import android.view.View;

/**
 * Selects share mode 3.
 */
final class ThirdModeClickListener
    implements android.view.View.OnClickListener
{

    final NewDetailView view;

    ThirdModeClickListener(NewDetailView view)
    {
        this.view = view;
    }

    public final void onClick(View clickedView)
    {
        view.shareMode = 3;
        NewDetailView.applyShareMode(view);
    }
}
