/*
 * Links the billing service binding to the launcher: on connect it stores the service interface
 * and at once queries item prices; on disconnect it clears the reference, so the launcher's null
 * checks see the service as gone.
 */
package com.elverix.onelifequest.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * A billing service connection for an android device.
 */
class BillingConnection implements ServiceConnection{
	
	final AndroidLauncher launcher;
	
	BillingConnection(AndroidLauncher launcher){
		this.launcher =launcher;
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		launcher.billingService = IInAppBillingService.Stub.asInterface(service);
		launcher.querySkuDetails();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		launcher.billingService = null;
	}

}
