/*
 * Fetches store details for the product ids in the request bundle and records each product's price
 * in the launcher's registry, keyed by product id. Only a zero response code is processed. A
 * RemoteException or malformed JSON is printed, and any prices recorded before the failure stay in
 * the registry.
 */
package com.elverix.onelifequest.android;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thread which queries the billing service for the prices of in-game items.
 * 
 */
class SkuDetailsThread extends Thread {
	final AndroidLauncher launcher;
	private final Bundle skuRequest;
	SkuDetailsThread(AndroidLauncher launcher, Bundle skuRequest){
		super();
		this.launcher = launcher;
		this.skuRequest = skuRequest;
	}
	
	@Override
	public void run() {
		 Bundle skuDetails;
		try {
			skuDetails = launcher.billingService.getSkuDetails(3,
			         launcher.getPackageName(), "inapp", skuRequest);
		
		 int response = skuDetails.getInt("RESPONSE_CODE");
		
	        if (response == 0) {
	            ArrayList<String> responseList 
	               = skuDetails.getStringArrayList("DETAILS_LIST");
		
	            // Each entry is a JSON string; a parse failure ends the loop at that entry.
	            for (String thisResponse : responseList) {
	                JSONObject object;
						object = new JSONObject(thisResponse);
		
	                String sku = object.getString("productId");
	                String price = object.getString("price");
	                AndroidLauncher.registry.put(sku, price);
	            }
	        }
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
