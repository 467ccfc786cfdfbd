/*
 * Common base for the network adapters, which build banner views, load and show interstitials, and
 * report every outcome to the listener field.
 */
package com.ixsavo.control.newtv.adapters;

import android.app.Activity;
import android.view.View;

import com.ixsavo.control.newtv.entity.Interstitial;

public abstract class AdAdapter {
    public InterstitialListener listener = null;

    public abstract View createBannerView(Activity activity, String bannerId);

    public abstract void loadInterstitial(Activity activity, Interstitial interstitial);

    public abstract void showInterstitial(Interstitial interstitial);
}
