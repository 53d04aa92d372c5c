package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

/**
 * Click handler for the my-circle title row: the gallery (70) and the feedback page (83).
 */
final class MainViewClickListener
  implements View.OnClickListener
{
  final MainView view;

  MainViewClickListener(MainView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Other ids are ignored, so one listener serves both buttons.
    switch (v.getId())
    {
    case R.id.main_galleryBtn:
      this.view.sendMessage((byte)70, null);
      break;
    case R.id.main_feedbackBtn:
      this.view.sendMessage((byte)83, null);
      break;
    default:
      break;
    }
  }
}
