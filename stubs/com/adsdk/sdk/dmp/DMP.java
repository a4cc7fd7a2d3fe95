// Stand-in for the MobFox SDK's DMP (audience data): does nothing.
package com.adsdk.sdk.dmp;

import android.content.Context;

public class DMP {
	private static final DMP INSTANCE = new DMP();

	public static DMP getInstance(Context context) { return INSTANCE; }
	public void update(Context context) {}
}
