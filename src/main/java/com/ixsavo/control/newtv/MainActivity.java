/*
 * Starts the ads for activity id 0, adds the configured banner, and on back shows a loaded
 * interstitial first.
 */
package com.ixsavo.control.newtv;

import android.os.Bundle;

/**
 * The launcher: loads the interstitials of activity id 0, adds the config's banner and shows the
 * first loaded interstitial on back.
 */
public class MainActivity extends InterstitialActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreateWithAds(savedInstanceState, R.layout.activity_main, 0);
        adContainer = findViewById(R.id.ad_container);
        addBanner(blog.getBannerNetwork(), blog.getBannerId());
    }

    @Override
    public void onBackPressed() {
        if (hasLoadedInterstitial()) {
            showLoadedInterstitial();
        }
        // Runs whether or not an ad was shown, so back is always handled by the superclass as
        // well.
        super.onBackPressed();
    }
}
