/*
 * Click listener bound to one NewDetailView that stores share mode 2 on it and then calls
 * NewDetailView.applyShareMode with that view.
 */
package zaldario.application.view.explore;

import android.view.View;

final class SecondModeClickListener
    implements android.view.View.OnClickListener
{

    final NewDetailView view;

    SecondModeClickListener(NewDetailView view)
    {
        this.view = view;
    }

    public final void onClick(View clickedView)
    {
        view.shareMode = 2;
        NewDetailView.applyShareMode(view);
    }
}
