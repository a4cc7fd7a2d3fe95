// Stand-in for the MobFox SDK's ad handle: passed to listeners, carries nothing.
package com.adsdk.sdk;

public interface Ad {}
