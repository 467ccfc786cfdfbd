/*
 * Adapts the Facebook Audience Network SDK to AdAdapter. Banners start loading as soon as they are
 * built, and only their errors are forwarded. Interstitials register a listener that maps each SDK
 * event, including display, to the InterstitialListener, and then start loading.
 */
package com.ixsavo.control.newtv.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixsavo.control.newtv.entity.Interstitial;

public class FacebookAdapter extends AdAdapter {

    private InterstitialAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String bannerId) {
        AdView bannerView = new AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
        // The banner loads here, unlike the AdMob banner, which the activity loads.
        bannerView.loadAd();

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("ERROR FACEBOOK BANNER", "Error " + adError.getErrorMessage());
                listener.onBannerFailed();
            }

            // The banner's load, click and impression events are not forwarded.
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        return bannerView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        interstitialAd = new InterstitialAd(activity, interstitial.getAdId());
        // The listener is attached before loadAd, so callbacks from this load reach it.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Showed comes from this SDK callback, not from showInterstitial, so the
                // activity's reload starts once the ad is actually displayed.
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onInterstitialFailed(interstitial);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAd.loadAd();
    }


    @Override
    public void showInterstitial(Interstitial interstitial) {
        // Only show() is called here, and Showed arrives through onInterstitialDisplayed; a
        // missing or unloaded ad is reported as a timeout.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
