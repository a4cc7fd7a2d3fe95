/*
 * Dialog button handler that dismisses the controller's no-videos dialog for any button, ignoring
 * the dialog and which arguments passed in.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DismissNoVideosDialogListener implements OnClickListener
{
	final AdsManager controller;
	
	DismissNoVideosDialogListener(AdsManager controller)
	{
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {controller.noVideosDialog.dismiss();}
}
