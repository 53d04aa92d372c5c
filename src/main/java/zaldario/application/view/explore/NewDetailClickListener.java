/*
 * Forwards every click on the view it is attached to into NewDetailView.handleDetailClick for the
 * detail view given at construction.
 */
package zaldario.application.view.explore;

import android.view.View;

final class NewDetailClickListener
    implements android.view.View.OnClickListener
{

    final NewDetailView view;

    NewDetailClickListener(NewDetailView view)
    {
        this.view = view;
    }

    public final void onClick(View clickedView)
    {
        NewDetailView.handleDetailClick(view);
    }
}
