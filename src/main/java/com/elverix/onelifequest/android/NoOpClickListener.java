package com.elverix.onelifequest.android;

import android.content.DialogInterface;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements DialogInterface.OnClickListener{
	/**
	 * Placeholder for the dialog builder; AdsManager replaces it with a dismiss listener via
	 * setButton.
	 */
	final AdsManager ads;

	NoOpClickListener(AdsManager ads){
		this.ads =ads;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		// do nothing
	}

}
