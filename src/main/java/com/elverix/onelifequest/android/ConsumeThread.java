/*
 * Consumes one purchased item through the billing service. When the service reports success, it
 * credits the matching crystal amount to GameData and turns ads off. A non-zero response shows an
 * error dialog with the code, and a RemoteException is only printed.
 */
package com.elverix.onelifequest.android;

import android.app.AlertDialog;
import android.os.RemoteException;

import com.elverix.onelifequest.data.GameData;

/**
 * Consumes in-game purchases for each in-app payment.
 *
 */
class ConsumeThread extends Thread {
	final AndroidLauncher launcher;
	private final String token;
	private final String sku;
	
	ConsumeThread(AndroidLauncher launcher,String token,String sku){
		super();
		this.launcher = launcher;
		this.token = token;
		this.sku = sku;
	}
	@Override
	public void run(){
    	try {
			int response = launcher.billingService.consumePurchase(3,
					launcher.getPackageName(), token);
			if (response == 0){
				// An unknown SKU falls through with no credit, but adsAllowed is still cleared.
				if (sku.equals("crystalbone_50k")){
					GameData.crystals.add(50000L);
				}else if (sku.equals("crystalbone_150k")){
					GameData.crystals.add(150000L);
				}else if (sku.equals("crystalbone_500k")){
					GameData.crystals.add(500000L);
				}else if (sku.equals("crystalbone_1m")){
					GameData.crystals.add(1000000L);
				}
				GameData.adsAllowed=false;
			}else{
            	new AlertDialog.Builder(launcher)
                .setTitle("Error During Purchase")
                .setMessage("An error occurred while consuming purchase. ("+response+")")
		        .show();
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
