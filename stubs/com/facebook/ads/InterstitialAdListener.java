// Stand-in for the Facebook Audience Network SDK: no network; answers from its input, on the main Looper.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
