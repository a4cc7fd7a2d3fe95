/*
 * The Android entry point: it creates the ad manager and the game, binds the in-app billing
 * service and forwards lifecycle events to Chartboost. A purchase takes three steps. purchase asks
 * the service for a buy intent tagged with a random payload. onActivityResult checks that the
 * returned payload matches. consumePurchase then credits the item. When the billing connection
 * comes up, the launcher queries prices for the four crystal products. It also provides sharing
 * and a network check.
 */
package com.elverix.onelifequest.android;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.elverix.onelifequest.Platform;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.util.IdGenerator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLauncher extends AndroidApplication implements Platform {

	 /** manager ads */
	private AdsManager ads;
	 /** billing service */
    IInAppBillingService billingService;
    /** developer payload transaction value */
    private String pendingPayload;
    /** service connection */
    private ServiceConnection billingConnection = new BillingConnection(this);
	
    /**
     * Consumes a purchase from the server.
     * @param sku - the sku of purchased item.
     * @param token - the purchase token.
     */
    private void consumePurchase(final String sku, final String token){
    	ConsumeThread thread = new ConsumeThread(this,token,sku);
    	// run() is called directly rather than start(), so the consume happens synchronously on
    	// the calling thread.
    	thread.run();
    }
    
	/**
	 * Opens a chooser to share the game.
	 */
	@Override
	public void share(){
		 Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBodyText = "One Life Quest is an amazing game! https://play.google.com/store/apps/details?id=com.elverix.onelifequest.android";
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
	/**
	 * Starts the purchase flow for the given item.
	 * @param sku - the sku of the item to buy.
	 */
	@Override
	public void purchase(final String sku){
		 // The length 20 + (int)(10 * random()) lies in 20..29; for example, random 0.47 gives 24.
		 pendingPayload = IdGenerator.generate(20+(int)(10*Math.random()));
        try {
            // Billing API version 3 with item type "inapp"; the payload travels with the order and
            // comes back in the purchase data.
            Bundle buyIntentBundle =
                    billingService.getBuyIntent(3,
                    		getPackageName(), sku, "inapp", pendingPayload);
            int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
            // Zero is the success response; on any other code nothing is launched and nothing is
            // reported.
            if (responseCode == 0) {
                PendingIntent pendingIntent =
                        buyIntentBundle.getParcelable("BUY_INTENT");
                // onActivityResult recognises this flow by request code 1001.
                startIntentSenderForResult(pendingIntent.getIntentSender(),
                        1001, new Intent(), 0, 0, 0);
            }
        }
        catch (RemoteException e) {
            e.printStackTrace();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
	}
	/**
	 * Verifies network availability.
	 * @return true if network is available, false otherwise.
	 */
	 public boolean isNetworkAvailable() {
		    boolean networkAvailable = true;
		 
		    // Get Connectivity Manager class object from Systems Service
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		    // Get Network Info from the Connectivity Manager
		    NetworkInfo networkInfo[] = cm.getAllNetworkInfo();
		    boolean wifiStatus = false, mobileStatus = false;
		    // Only WIFI and MOBILE entries count, and each must be both connected and available; a
		    // connected wifi network with disconnected mobile data yields true.
		    for (NetworkInfo ni : networkInfo) {
		        if ("WIFI".equalsIgnoreCase(ni.getTypeName())) {
		            if (ni.isConnected() && ni.isAvailable()) wifiStatus = true;
		        } else if ("MOBILE".equalsIgnoreCase(ni.getTypeName()) && ni.isConnected() && ni.isAvailable()) mobileStatus = true;
		    }
		 
		    
		    // Check for the network connectivity
		    if (wifiStatus || mobileStatus) {
		    	networkAvailable = true;
		    } else {
		    	networkAvailable = false;
		    }
		 
		    // Return the network availability status
		    return networkAvailable;
		}
 
    public void querySkuDetails() {
        ArrayList<String> skuList = new ArrayList<String> ();
        skuList.add("crystalbone_50k");
        skuList.add("crystalbone_150k");
        skuList.add("crystalbone_500k");
        skuList.add("crystalbone_1m");
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        SkuDetailsThread thread =new SkuDetailsThread(this,querySkus);
    	
    	// As with consuming, run() executes the query synchronously on this thread.
    	thread.run();
    }
 
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            // A missing RESPONSE_CODE defaults to 0, which leaves the result code alone to decide.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

            if (resultCode == RESULT_OK && responseCode == 0) {
                JSONObject jo;
                try {
                    jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String developerPayload=jo.getString("developerPayload");
                    String token = jo.getString("purchaseToken");
                    // Consumes only when the payload matches the one this activity generated; a
                    // mismatch shows an error and leaves the purchase unconsumed.
                    if (pendingPayload.equals(developerPayload)){
                        consumePurchase(sku, token);
                    }
                    else{
                    	new AlertDialog.Builder(this)
                        .setTitle("Error During Purchase")
                        .setMessage("Invalid Developer Payload when purchasing item.")
						.show();		
                    }
                }
                catch (JSONException e) {
                	new AlertDialog.Builder(this)
                    .setTitle("Error During Purchase")
                    .setMessage("Could not purchase.")
			        .show();
                    e.printStackTrace();
                }
            }
        }
    }
    
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// AdsManager is built and assigned inside the argument list, so ads is set before
		// OneLifeQuest receives it, and a rewarded-video load starts right after.
		initialize(new OneLifeQuest(this, ads = new AdsManager(this)), config);
		ads.loadRewardedVideo();
		// launch in-app billing service
		Intent serviceIntent = new Intent( "com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// Binding is asynchronous: billingService stays null until
		// BillingConnection.onServiceConnected runs.
		bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Unbinds only if the service connected, since billingService is null before connection
		// and after a disconnect.
		if (billingService != null) {
	        unbindService(billingConnection);
	    }
		
		Chartboost.onDestroy(this);
	}
    
	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onResume() {
	    super.onResume();
	    Chartboost.onResume(this);
	}

	@Override
	public void onStart() {
	    super.onStart();
	    Chartboost.onStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    Chartboost.onStop(this);
	}
}
