/*
 * Click handler for the profile screen. A tap on the setup row sends message 1 with no payload,
 * and taps on any other view are ignored.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

final class MyInformationClickListener
  implements View.OnClickListener
{
  final MyInformationView view;

  MyInformationClickListener(MyInformationView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.rl_information_mySetup:
      this.view.sendMessage((byte)1, null);
      break;
    default:
      break;
    }
  }
}
