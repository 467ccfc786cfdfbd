// Stand-in for the Google Mobile Ads SDK: no network; answers from its input, on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * With no ad unit id ever set, this reports code 1, while the SDK throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = AdRequest.loads(adUnitId);
            AdRequest.answer(adListener, adUnitId);
        });
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; the stand-in shows nothing, and the ad closes at once. */
    public void show() {
        loaded = false;
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
