/*
 * Holds the parsed ad config that the activities read through their blog field: the interstitial
 * entries, the load order for each activity, and the banner settings.
 */
package com.ixsavo.control.newtv.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config read from JSON. interstitialOrders holds a row of interstitial ids per activity
 * id. The default has no interstitials, no rows and the DUMMY banner network, which adds nothing.
 */
public class BlogEntity {
    private List<Interstitial> interstitials = new ArrayList<Interstitial>();
    /**
     * Empty rather than null, so reading its length gives 0 without a null check.
     */
    private int[][] interstitialOrders = new int[0][];
    private String bannerNetwork = "DUMMY";
    private String bannerId;

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    public int[][] getInterstitialOrders() {
        return interstitialOrders;
    }

    public String getBannerNetwork() {
        return bannerNetwork;
    }

    public String getBannerId() {
        return bannerId;
    }
}
