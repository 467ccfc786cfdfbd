/*
 * Adapts the Google Mobile Ads SDK to AdAdapter. Banners are standard-size AdViews that report
 * load failures. Each instance loads one InterstitialAd and forwards its events to the listener,
 * together with the interstitial it was loaded for.
 */
package com.ixsavo.control.newtv.adapters;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixsavo.control.newtv.entity.Interstitial;

public class AdMobAdapter extends AdAdapter {
    /**
     * Only the latest load is kept, and showInterstitial acts on it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String bannerId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);

        // Only failures are forwarded; the view is returned unloaded, and the caller starts the
        // load.
        adView.setAdListener(new AdListener() {
                                 @Override
                                 public void onAdFailedToLoad(int errorCode) {
                                     super.onAdFailedToLoad(errorCode);

                                     listener.onBannerFailed();
                                 }
                             }
        );

        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        // Creates a new ad object per load, so a reload on the same adapter drops the previous
        // one.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitial.getAdId());

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);

        // Each event carries the interstitial captured here, so the activity updates that entry;
        // listener must be set before any event fires.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                listener.onInterstitialFailed(interstitial);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onAdLoaded() {
                listener.onInterstitialLoaded(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // Showed is reported right after show() rather than from an SDK callback; an ad that is
        // absent or not loaded is reported as a timeout.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
