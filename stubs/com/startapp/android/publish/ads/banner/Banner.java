// Stand-in for the StartApp SDK: no network; answers from its input, on the main Looper.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** Loads as soon as it is made, for the app id of the latest StartAppSDK.init. */
public class Banner extends View {
    /**
     * onClick is never called here, unlike the StartApp SDK on a tap.
     */
    private BannerListener bannerListener;

    public Banner(Activity activity) {
        super(activity);
        final boolean loads = StartAppSDK.loads();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null && loads) {
                bannerListener.onReceiveAd(this);
            } else if (bannerListener != null) {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
