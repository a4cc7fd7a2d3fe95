/*
 * Runnable that, when run, shows the ad-not-displayed dialog held by the shared AdsManager.
 */
package com.elverix.onelifequest.android;

class ShowAdNotDisplayedDialog implements Runnable
{
	final AdsManager controller;
	
	ShowAdNotDisplayedDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void run() {controller.adNotDisplayedDialog.show();}	
}
