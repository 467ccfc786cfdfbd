/*
 * Pairs one configured ad from the config with its runtime state, which the activity and its
 * listener change as loads, shows, closes and clicks finish.
 */
package com.ixsavo.control.newtv.entity;

/**
 * One configured interstitial: the id that order rows name, an AdNetwork name and that network's
 * ad id. Its state is not in the config and starts at INIT.
 */
public class Interstitial {
    private int id;
    private String network;
    private String adId;
    private InterstitialState state = InterstitialState.INIT;

    public int getId() {
        return id;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdId() {
        return adId;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }
}
