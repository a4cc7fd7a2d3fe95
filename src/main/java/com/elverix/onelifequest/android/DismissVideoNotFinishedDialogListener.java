/*
 * Dialog click handler that dismisses the video-not-finished dialog held by the given ads manager,
 * whichever dialog reported the click.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;

/**
 * Dismisses the video-not-finished dialog.
 */
class DismissVideoNotFinishedDialogListener implements DialogInterface.OnClickListener{
	final AdsManager ads;

	DismissVideoNotFinishedDialogListener(AdsManager ads){
		this.ads=ads;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ads.videoNotFinishedDialog.dismiss();
	}

}
