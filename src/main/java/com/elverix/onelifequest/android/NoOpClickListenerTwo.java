/*
 * Dialog button handler with an empty onClick body; it keeps an AdsManager reference that is never
 * read.
 */
package com.elverix.onelifequest.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class NoOpClickListenerTwo implements OnClickListener
{
	final AdsManager controller;
	
	NoOpClickListenerTwo(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
