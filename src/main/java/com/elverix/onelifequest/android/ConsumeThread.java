package com.elverix.onelifequest.android;

import android.app.AlertDialog;
import android.os.RemoteException;

import com.elverix.onelifequest.util.GameData;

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
				if (sku.equals("crystalbone_50k")){
					GameData.instance.addCrystalBones(50000L);
				}else if (sku.equals("crystalbone_150k")){
					GameData.instance.addCrystalBones(150000L);
				}else if (sku.equals("crystalbone_500k")){
					GameData.instance.addCrystalBones(500000L);
				}else if (sku.equals("crystalbone_1m")){
					GameData.instance.addCrystalBones(1000000L);
				}
				GameData.purchasePending=false;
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
