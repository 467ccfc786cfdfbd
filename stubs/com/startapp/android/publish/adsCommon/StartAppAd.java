// Stand-in for the StartApp SDK: no network; answers from its input, on the main Looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /** The stand-in shows no splash screen to disable. */
    public static void disableSplash() {
    }

    public void loadAd(final AdEventListener listener) {
        final boolean loads = StartAppSDK.loads();
        handler.post(() -> {
            ready = loads;
            if (loads) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad; the stand-in shows nothing, and the ad hides at once. */
    public void showAd(final AdDisplayListener listener) {
        // Never calls adClicked or adNotDisplayed, which the StartApp SDK uses for a tap or for an
        // ad it could not show.
        ready = false;
        handler.post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
