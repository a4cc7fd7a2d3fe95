/*
 * Dialog button handler that dismisses the controller's no-ads dialog for any button, ignoring the
 * dialog and which arguments passed in.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DismissNoAdsDialogListener implements OnClickListener
{
	final AdsManager controller;
	
	DismissNoAdsDialogListener(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {controller.noAdsDialog.dismiss();}
}
