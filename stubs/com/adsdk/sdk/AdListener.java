// Stand-in for the MobFox SDK's listener interface.
package com.adsdk.sdk;

public interface AdListener {
	void adClicked();
	void adClosed(Ad ad, boolean completed);
	void adLoadSucceeded(Ad ad);
	void adShown(Ad ad, boolean succeeded);
	void noAdFound();
}
