/*
 * Runnable that, when run, shows the no-internet dialog held by the shared AdsManager.
 */
package com.elverix.onelifequest.android;

class ShowNoInternetDialog implements Runnable
{
	final AdsManager controller;
	
	ShowNoInternetDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void run() {controller.noInternetDialog.show();}	
}
