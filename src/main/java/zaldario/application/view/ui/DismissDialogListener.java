package zaldario.application.view.ui;

import android.content.DialogInterface;

/**
 * A dialog button listener that only dismisses the dialog. The activity reference is kept but
 * never read.
 */
final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  DismissDialogListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
