/*
 * Checks the app through three outputs after Start.launch stores each inline config and starts the
 * launcher: the entries' states, the views in ad_container and the lines logged through ShadowLog.
 * The SDK classes these tests run against load any non-empty ad id and fail an empty one, so each
 * config picks its successes and failures through adId. The DUMMY network never loads.
 */
package com.ixsavo.control.newtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ixsavo.control.newtv.entity.Interstitial;
import com.ixsavo.control.newtv.entity.InterstitialState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job of the app, through MainActivity as the manifest starts it, with the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {
    /**
     * The order matters: the first three are the networks with banner views, and the back test
     * pairs each network with the next one.
     */
    private static final String[] NETWORKS = {"ADMOB", "FACEBOOK", "STARTAPP", "APPNEXT"};

    /**
     * For example entry(1, "ADMOB", "a") gives {'id': 1, 'network': 'ADMOB', 'adId': 'a'}, which
     * start turns into JSON.
     */
    private static String entry(int id, String network, String adId) {
        return "{'id': " + id + ", 'network': '" + network + "', 'adId': '" + adId + "'}";
    }

    /** Starts the app with this config, written with ' for ". */
    private static InterstitialActivity start(String config) throws Exception {
        // Every ' becomes ", so no value may contain a quote; null passes through unchanged, so no
        // config is stored.
        return Start.launch(config == null ? null : config.replace('\'', '"'));
    }

    private static List<InterstitialState> states(InterstitialActivity activity) {
        List<InterstitialState> states = new ArrayList<InterstitialState>();
        for (Interstitial interstitial : activity.blog.getInterstitials()) {
            states.add(interstitial.getState());
        }
        return states;
    }

    /**
     * Class names of ad_container's children, failed banners included, so a second added view
     * shows up as a second name.
     */
    private static List<String> banners(InterstitialActivity activity) {
        ViewGroup adContainer = activity.findViewById(R.id.ad_container);
        List<String> banners = new ArrayList<String>();
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            banners.add(adContainer.getChildAt(i).getClass().getName());
        }
        return banners;
    }

    @Test
    public void startsWithStoredConfigLoadingItsFirstRowInOrder() throws Exception {
        InterstitialActivity activity = start("{'interstitials': [" + entry(1, "ADMOB", "a") + ", "
                + entry(2, "FACEBOOK", "f") + "], 'interstitialOrders': [[2, 1], [1]]}");

        assertNotNull(activity.findViewById(R.id.ad_container));
        String log = Start.log();
        // Row 0, [2, 1], belongs to MainActivity's id, so FACEBOOK (id 2) loads just before ADMOB
        // (id 1), as the adjacent lines prove.
        assertTrue(log.contains("Loading FACEBOOK - INIT\nLOADING INTERSTITIAL: Loading ADMOB - INIT\n"));
        // ADMOB is logged only once, so row 1 is not loaded at start.
        assertEquals(log.indexOf("Loading ADMOB"), log.lastIndexOf("Loading ADMOB"));
    }

    @Test
    public void startsWithDefaultConfigWhenNoneIsStoredOrItIsNotJson() throws Exception {
        // A null config removes the stored key and "not json" cannot be parsed; both must fall
        // back to the default.
        for (String config : new String[] {null, "not json"}) {
            // Cleared on each turn so the first run's line cannot pass the second check.
            ShadowLog.clear();
            InterstitialActivity activity = start(config);

            assertTrue(Start.log().contains("ACTIVITY: Add at least one interstitialOrder"));
            assertTrue(activity.blog.getInterstitials().isEmpty());
            assertTrue(banners(activity).isEmpty());
        }
    }

    @Test
    public void loadsEachInterstitialThroughItsNetwork() throws Exception {
        StringBuilder interstitials = new StringBuilder();
        for (int i = 0; i < NETWORKS.length; i++) {
            // Network i gets id 2i+1 with adId "id", which loads, and id 2i+2 with an empty adId,
            // which fails: ADMOB gets 1 and 2, APPNEXT gets 7 and 8.
            interstitials.append(entry(2 * i + 1, NETWORKS[i], "id")).append(", ").append(entry(2 * i + 2, NETWORKS[i], "")).append(", ");
        }
        InterstitialActivity activity = start("{'interstitials': [" + interstitials + entry(9, "DUMMY", "id")
                + "], 'interstitialOrders': [[1, 2, 3, 4, 5, 6, 7, 8, 9]]}");

        List<InterstitialState> expected = new ArrayList<InterstitialState>();
        for (String network : NETWORKS) {
            expected.add(InterstitialState.LOADED);
            expected.add(InterstitialState.FAILED);
        }
        // Entry 9, on DUMMY, never leaves INIT.
        expected.add(InterstitialState.INIT);
        assertEquals(expected, states(activity));
    }

    @Test
    public void backShowsTheFirstLoadedInterstitialAndLoadsItAgain() throws Exception {
        for (int i = 0; i < NETWORKS.length; i++) {
            String network = NETWORKS[i];
            // For APPNEXT, the last network, next wraps around to ADMOB.
            String next = NETWORKS[(i + 1) % NETWORKS.length];
            ShadowLog.clear();
            // The failing second entry of the same network must not take over the first one's ad.
            InterstitialActivity activity = start("{'interstitials': [" + entry(1, "DUMMY", "d") + ", " + entry(2, network, "id")
                    + ", " + entry(3, network, "") + ", " + entry(4, next, "id") + "], 'interstitialOrders': [[1, 2, 3, 4]]}");
            activity.onBackPressed();
            // The posted display and close callbacks, and the reload, run only here, before the
            // log is read.
            Start.idle();

            String log = Start.log();
            // Entry 1 is DUMMY and never loads, so entry 2 is the first loaded entry and the only
            // one shown.
            assertTrue(network, log.contains("INTERSTITIAL SHOWED " + network + " - SHOWED"));
            assertEquals(network, log.indexOf("INTERSTITIAL SHOWED"), log.lastIndexOf("INTERSTITIAL SHOWED"));
            // The reload starts while the entry is still SHOWED.
            assertTrue(network, log.contains("Loading " + network + " - SHOWED"));
            assertTrue(network, log.contains("INTERSTITIAL CLOSED " + network + " - CLOSED"));
            // Idle has let the reload finish, so entry 2 is LOADED again.
            assertEquals(network, InterstitialState.LOADED, activity.blog.getInterstitials().get(1).getState());
        }
    }

    @Test
    public void anAdNotReadyTimesOutALateCloseKeepsItsReloadAndAClickedOneIsNoLongerLoaded() throws Exception {
        InterstitialActivity activity = start("{'interstitials': [" + entry(1, "FACEBOOK", "f") + "], 'interstitialOrders': [[1]]}");
        Interstitial interstitial = activity.blog.getInterstitials().get(0);
        // Facebook reports SHOWED from its display callback, so a second back before it finds the
        // entry still LOADED but its ad already shown.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(InterstitialState.INIT, interstitial.getState());
        assertTrue(Start.log().contains("INTERSTITIAL NOT LOADED IN TIME FACEBOOK - INIT"));

        // Runs every posted callback, so the shown ad's display, its dismiss and its reload have
        // all finished.
        Start.idle();
        // The shown ad is closed, or clicked, after its reload has loaded.
        activity.listener.onInterstitialClosed(interstitial);
        assertEquals(InterstitialState.LOADED, interstitial.getState());
        activity.listener.onInterstitialClicked(interstitial);
        assertEquals(InterstitialState.OPENED, interstitial.getState());
        assertFalse(activity.hasLoadedInterstitial());
    }

    @Test
    public void addsTheBannerViewOfItsNetwork() throws Exception {
        // APPNEXT and an unknown name add no view; each case is a fresh launch with only banner
        // settings.
        String[][] cases = {
            {"ADMOB", "com.google.android.gms.ads.AdView"},
            {"FACEBOOK", "com.facebook.ads.AdView"},
            {"STARTAPP", "com.startapp.android.publish.ads.banner.Banner"},
            {"APPNEXT", null},
            {"UNKNOWN", null}};
        for (String[] banner : cases) {
            InterstitialActivity activity = start("{'bannerNetwork': '" + banner[0] + "', 'bannerId': 'id'}");

            assertEquals(banner[0], banner[1] == null ? List.of() : List.of(banner[1]), banners(activity));
        }
    }

    @Test
    public void aFailedBannerAddsTheConfiguredBannerOnceOnly() throws Exception {
        // An empty bannerId makes each of these banners fail to load.
        for (int i = 0; i < 3; i++) {
            InterstitialActivity activity = start("{'bannerNetwork': '" + NETWORKS[i] + "', 'bannerId': ''}");

            // The config's banner fails, its fallback is the same banner and fails too: no third.
            assertEquals(NETWORKS[i], 2, banners(activity).size());
        }
    }
}
