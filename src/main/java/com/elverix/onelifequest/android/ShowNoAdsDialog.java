/*
 * Runnable that, when run, shows the no-ads dialog held by the shared AdsManager.
 */
package com.elverix.onelifequest.android;

class ShowNoAdsDialog implements Runnable
{
	final AdsManager controller;
	
	ShowNoAdsDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void run() {controller.noAdsDialog.show();}	
}
