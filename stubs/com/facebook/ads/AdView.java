// Stand-in for the Facebook Audience Network SDK: no network; answers from its input, on the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Size is ignored here; onAdClicked and onLoggingImpression never fire, unlike in the SDK.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> InterstitialAd.answer(this, adListener, placementId));
    }
}
