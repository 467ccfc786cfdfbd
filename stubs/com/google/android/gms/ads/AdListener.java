// Stand-in for the Google Mobile Ads SDK: no network; answers from its input, on the main Looper.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdOpened and onAdLeftApplication callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }
}
