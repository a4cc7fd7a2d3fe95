package com.elverix.onelifequest.android;

/**
 * A Runnable wrapper so noAdsDialog can be shown from a posted task.
 */
class ShowFirstDialog implements Runnable
{
	final AdsManager controller;
	
	ShowFirstDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void run() {controller.noAdsDialog.show();}	
}
