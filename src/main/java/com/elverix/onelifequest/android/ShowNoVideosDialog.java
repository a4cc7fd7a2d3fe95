/*
 * Runnable that, when run, shows the no-videos dialog held by the shared AdsManager.
 */
package com.elverix.onelifequest.android;

class ShowNoVideosDialog implements Runnable
{
	final AdsManager controller;
	
	ShowNoVideosDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void run() {controller.noVideosDialog.show();}	
}
