/*
 * Adapts the StartApp SDK to AdAdapter. Before creating an ad, both the banner path and the
 * interstitial path initialise the SDK with the given id and disable its splash screen. Loading an
 * interstitial reports Loaded or Failed. Showing it reports display, hide, click and non-display
 * through a separate listener passed to showAd.
 */
package com.ixsavo.control.newtv.adapters;

import android.app.Activity;
import android.view.View;

import com.ixsavo.control.newtv.entity.Interstitial;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends AdAdapter {

    private StartAppAd startAppAd;

    @Override
    public View createBannerView(Activity activity, String bannerId) {
        // The id is passed as the SDK's app id, with true as the last argument; the interstitial
        // path passes false.
        StartAppSDK.init(activity, bannerId, true);
        StartAppAd.disableSplash();
        Banner bannerView = new Banner(activity);
        // Only a failure to receive an ad is forwarded; received and click events are ignored.
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                listener.onBannerFailed();
            }

            @Override
            public void onClick(View view) {

            }
        });

        return bannerView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        // Initialisation runs on every load, and the activity creates a new adapter for each load.
        StartAppSDK.init(activity, interstitial.getAdId(), false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(activity);
        // This listener reports only received or failed; display events are wired up when showing.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(final Interstitial interstitial) {
        if (startAppAd != null && startAppAd.isReady()) {
            // Showed is reported when the SDK calls adDisplayed, so the activity's reload waits
            // until the ad is actually displayed.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    listener.onInterstitialClosed(interstitial);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    listener.onInterstitialShowed(interstitial);
                }

                @Override
                public void adClicked(Ad ad) {
                    listener.onInterstitialClicked(interstitial);
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // A ready ad that still fails to display is reported as Failed, which the
                    // activity does not retry.
                    listener.onInterstitialFailed(interstitial);
                }
            });
        } else {
            // An ad that is missing or not ready is reported as a timeout, which resets the entry
            // to INIT.
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
