// Stand-in for the Play Store's billing service: answers from prices and purchases a test sets up; no network.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PlayStoreStandIn extends IInAppBillingService.Stub {
	private final Context context;
	private final Map<String, String> prices = new HashMap<>();
	private final Set<String> allowed = new HashSet<>();
	private final Set<String> openTokens = new HashSet<>();
	private int tokens;
	private String lastPurchaseData;

	public PlayStoreStandIn(Context context) { this.context = context; }

	public synchronized void setPrice(String sku, String price) { prices.put(sku, price); }
	public synchronized void allowPurchase(String sku) { allowed.add(sku); }
	public synchronized String lastPurchaseData() { return lastPurchaseData; }

	@Override
	public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<>();
		ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
		// Details carry only productId and price, whereas the Play Store also returns title,
		// description and other fields.
		if (skus != null) for (String sku : skus) if (prices.containsKey(sku)) details.add(json("productId", sku, "price", prices.get(sku)));
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		if (!allowed.contains(sku)) { answer.putInt("RESPONSE_CODE", 1); return answer; }
		String token = "token-" + (++tokens);
		openTokens.add(token);
		lastPurchaseData = json("productId", sku, "developerPayload", developerPayload, "purchaseToken", token);
		answer.putInt("RESPONSE_CODE", 0);
		// The buy intent wraps an empty Intent, so starting it shows no purchase screen, unlike
		// the Play Store's.
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) { return openTokens.remove(purchaseToken) ? 0 : 8; }

	private static String json(String... keysAndValues) {
		Map<String, String> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
		return new JSONObject(map).toString();
	}
}
