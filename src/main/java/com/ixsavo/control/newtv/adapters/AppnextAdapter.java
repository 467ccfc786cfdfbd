/*
 * Adapts the Appnext SDK to AdAdapter for interstitials only; banners are not supported. Each load
 * creates an Appnext interstitial for the configured ad id. Its error, close, click and load
 * callbacks are forwarded to the listener, together with the interstitial it serves.
 */
package com.ixsavo.control.newtv.adapters;

import android.app.Activity;
import android.view.View;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.ixsavo.control.newtv.entity.Interstitial;

public class AppnextAdapter extends AdAdapter {

    private com.appnext.ads.interstitial.Interstitial appnextInterstitial;

    @Override
    public View createBannerView(Activity activity, String bannerId) {
        // addBanner has no APPNEXT case, so the activity never reaches this.
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(activity, interstitial.getAdId());
        appnextInterstitial.loadAd();

        appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                listener.onInterstitialFailed(interstitial);

            }
        });

        appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }
        });

        appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                listener.onInterstitialClicked(interstitial);
            }
        });

        appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String banner) {
                // The string argument is not used; only the load event is forwarded.
                listener.onInterstitialLoaded(interstitial);
            }
        });

    }


    @Override
    public void showInterstitial(Interstitial interstitial) {
        // As in the AdMob adapter, Showed is reported straight after showAd. An ad that has not
        // loaded is reported as a timeout, which resets the entry to INIT.
        if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
            appnextInterstitial.showAd();

            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
