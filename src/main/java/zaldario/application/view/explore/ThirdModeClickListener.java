package zaldario.application.view.explore;

import android.view.View;

/**
 * Sets share mode 3. Unlike mode 2, it does not call applyShareMode.
 */
final class ThirdModeClickListener
    implements android.view.View.OnClickListener
{

    final NewDetailView view;

    ThirdModeClickListener(NewDetailView newdetailview)
    {
        view = newdetailview;
    }

    public final void onClick(View clickedView)
    {
        view.shareMode = 3;
    }
}
