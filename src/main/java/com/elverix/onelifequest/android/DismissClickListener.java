package com.elverix.onelifequest.android;

import android.content.DialogInterface;

/**
 * Dismisses the video-not-finished dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener{
	final AdsManager ads;

	DismissClickListener(AdsManager ads){
		this.ads=ads;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ads.videoNotFinishedDialog.dismiss();
	}

}
