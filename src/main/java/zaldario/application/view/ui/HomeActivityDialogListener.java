/*
 * Dialog button listener for the home activity that dismisses the dialog, whatever button index it
 * receives.
 */
package zaldario.application.view.ui;

import android.content.DialogInterface;

final class HomeActivityDialogListener implements android.content.DialogInterface.OnClickListener {

	HomeActivityDialogListener(HomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	final HomeActivity homeActivity;
}
