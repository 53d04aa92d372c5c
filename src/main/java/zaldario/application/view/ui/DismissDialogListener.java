/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package zaldario.application.view.ui;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  DismissDialogListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
