// Stand-in for the Google Mobile Ads SDK: no network; answers from its input, on the main Looper.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    /** The error of a load that has no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final Set<String> testDevices = new HashSet<String>();

        /**
         * Only collected here, while the SDK sends test devices so that they get test ads.
         */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }

    static boolean loads(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /** Tells the listener, if any, how a load of this ad unit ended. */
    static void answer(AdListener listener, String adUnitId) {
        if (listener != null && loads(adUnitId)) {
            listener.onAdLoaded();
        } else if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }
}
