/*
 * Dialog button handler that does nothing when pressed; it keeps an AdsManager reference that it
 * never reads.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class NoOpClickListenerFour implements OnClickListener
{
	final AdsManager controller;
	
	NoOpClickListenerFour(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
