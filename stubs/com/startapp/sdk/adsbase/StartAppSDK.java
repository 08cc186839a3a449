/* Stand-in for the StartApp ads SDK, which no package registry serves: it has no ad server. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }
}
