package com.ixsavo.control.newtv.adapters;

import com.ixsavo.control.newtv.entity.Interstitial;

/**
 * Interface implemented by activities who know how to react to interstitial
 * events. It is intended to decouple ad networks from app, so every important
 * event of interstitials is transmitted by this interface to the current
 * activity, as long as it implements it.
 */
public interface InterstitialListener {
    void onInterstitialShowed(Interstitial interstitial);

    /**
     * The only banner event. It is raised when a banner fails to load.
     */
    void onBannerFailed();

    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialFailed(Interstitial interstitial);

    void onInterstitialClosed(Interstitial interstitial);

    /**
     * Raised when a show is requested but the network's ad is not ready.
     */
    void onInterstitialTimeout(Interstitial interstitial);

    void onInterstitialClicked(Interstitial interstitial);
}
