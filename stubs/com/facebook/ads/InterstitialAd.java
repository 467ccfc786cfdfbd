// Stand-in for the Facebook Audience Network SDK: no network; answers from its input, on the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    static boolean loads(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    /** Tells the listener, if any, how a load of this placement ended. */
    static void answer(Ad ad, AdListener listener, String placementId) {
        if (listener != null && loads(placementId)) {
            listener.onAdLoaded(ad);
        } else if (listener != null) {
            listener.onError(ad, new AdError("No placement id"));
        }
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = loads(placementId);
            answer(this, adListener, placementId);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; the stand-in shows nothing, and the ad is dismissed at once. */
    public void show() {
        // Never calls onLoggingImpression or onAdClicked, which the Audience Network SDK reports
        // for a shown ad.
        loaded = false;
        handler.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
                adListener.onInterstitialDismissed(this);
            }
        });
    }
}
