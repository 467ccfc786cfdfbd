// Stand-in for the StartApp SDK: no network; answers from its input, on the main Looper.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    private static String appId;

    /**
     * returnAds is ignored here.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /** Whether an ad made now loads: when the app id isn't empty. */
    public static boolean loads() {
        return appId != null && !appId.isEmpty();
    }
}
