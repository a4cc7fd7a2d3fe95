package com.elverix.onelifequest.android;

/**
 * A Runnable wrapper so noInternetDialog can be shown from a posted task.
 */
class ShowFifthDialog implements Runnable
{
	final AdsManager controller;
	
	ShowFifthDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void run() {controller.noInternetDialog.show();}	
}
