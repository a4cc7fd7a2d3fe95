/*
 * Dialog button handler that dismisses the controller's ad-not-displayed dialog whichever button
 * fired, ignoring both the dialog and which arguments.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DismissAdNotDisplayedDialogListener implements OnClickListener
{	
	final AdsManager controller;
	
	DismissAdNotDisplayedDialogListener(AdsManager controller)
	{
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {controller.adNotDisplayedDialog.dismiss();}
}
