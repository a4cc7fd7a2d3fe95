/*
 * Runnable that, when run, shows the video-not-finished dialog held by the shared AdsManager.
 */
package com.elverix.onelifequest.android;

class ShowVideoNotFinishedDialog implements Runnable
{
	final AdsManager controller;
	
	ShowVideoNotFinishedDialog(AdsManager controller)
	{
		this.controller = controller;
	}
	@Override
	public void run() {controller.videoNotFinishedDialog.show();}	
}
