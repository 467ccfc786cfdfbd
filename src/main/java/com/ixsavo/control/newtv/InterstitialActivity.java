/*
 * Loads a configured chain of interstitial ads from several ad networks for an activity, and shows
 * banners. onCreateWithAds parses the app config from preferences and picks the interstitial order
 * for the given activity id. It then starts one network adapter per interstitial. Adapters report
 * back through the InterstitialListener methods, which set each interstitial's state.
 * showLoadedInterstitial shows the first LOADED entry in order, and a shown entry is loaded again.
 * Banners go into adContainer through addBanner, and the first banner failure falls back to the
 * banner named in the config.
 */
package com.ixsavo.control.newtv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsavo.control.newtv.adapters.AdAdapter;
import com.ixsavo.control.newtv.adapters.AdMobAdapter;
import com.ixsavo.control.newtv.adapters.AdNetwork;
import com.ixsavo.control.newtv.adapters.AppnextAdapter;
import com.ixsavo.control.newtv.adapters.FacebookAdapter;
import com.ixsavo.control.newtv.adapters.InterstitialListener;
import com.ixsavo.control.newtv.adapters.StartAppAdapter;
import com.ixsavo.control.newtv.entity.BlogEntity;
import com.ixsavo.control.newtv.entity.Interstitial;
import com.ixsavo.control.newtv.entity.InterstitialState;
import com.ixsavo.control.newtv.storage.Preferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InterstitialActivity extends AppCompatActivity implements InterstitialListener {
    /**
     * Parsed app config; it is not null once onCreateWithAds has run, because parse failures fall
     * back to a default instance.
     */
    protected BlogEntity blog;

    /**
     * Each field holds the adapter most recently created for that network; showing goes through
     * interstitialAdapters, not through these fields.
     */
    protected AdAdapter admobInterstitial;
    protected AdAdapter facebookInterstitial;
    protected AdAdapter startAppInterstitial;
    protected AdAdapter appnextInterstitial;

    /**
     * Banner adapters, replaced each time addBanner runs for that network.
     */
    protected AdAdapter admobBanner;
    protected AdAdapter facebookBanner;
    protected AdAdapter startAppBanner;

    /**
     * Receives banner views; this class never assigns it, so a subclass must set it before
     * addBanner runs.
     */
    protected FrameLayout adContainer;

    /**
     * Interstitials for this activity in display order, taken directly from the config's order
     * array for that activity.
     */
    private List<Interstitial> interstitials;
    /**
     * Lookup from config id to interstitial, used only to resolve the ids in the order array.
     */
    private Map<Integer, Interstitial> interstitialsById;
    /**
     * Adapter that last loaded each interstitial, keyed by interstitial id; every reload replaces
     * the entry.
     */
    private Map<Integer, AdAdapter> interstitialAdapters = new HashMap<Integer, AdAdapter>();
    /**
     * Cleared by the first onBannerFailed call, so the config banner fallback is added at most
     * once.
     */
    private boolean firstRun = true;

    public InterstitialListener listener = null;

    // this should be called from onCreate methods to enable communication
    protected void onCreateWithAds(Bundle savedInstanceState, int layoutId, int activityId) {
        // Calls super.onCreate and setContentView itself, so a subclass calls this instead of
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        // Public field pointing at this activity; the adapters created here are handed this
        // directly rather than through the field.
        this.listener = this;


        // For the non-generic BlogEntity, this token's type is the same as BlogEntity.class.
        Type blogType = new TypeToken<BlogEntity>() {
        }.getType();
        Gson gson = new Gson();
        try {
            // Config is the JSON string stored under app_preferences; any parse failure, or no
            // config stored, falls back to a default BlogEntity so the activity still starts.
            blog = gson.fromJson(Preferences.getString(this, "app_preferences"), blogType);
            if (blog == null) {
                blog = new BlogEntity();
            }
        } catch (Exception e) {
            blog = new BlogEntity();
        }

        // Must come after the config parse, because the order is read from blog; it also rebuilds
        // interstitials, which the loop below then walks.
        loadInterstitialOrder(activityId);

        // Starts a load for every entry; the results arrive later through the listener callbacks.
        for (Interstitial interstitial : interstitials) {
            loadInterstitial(interstitial);
        }
    }

    @Override
    public void onInterstitialShowed(Interstitial interstitial) {
        // SHOWED makes updateState start a fresh load for this interstitial, which replaces its
        // adapter in interstitialAdapters.
        interstitial.setState(InterstitialState.SHOWED);
        updateState(interstitial);

        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        interstitial.setState(InterstitialState.LOADED);
        updateState(interstitial);

        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }


    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        // A FAILED entry is not retried here, and showLoadedInterstitial skips it.
        interstitial.setState(InterstitialState.FAILED);
        updateState(interstitial);

        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        // CLOSED does not trigger a reload; only SHOWED does, in updateState. A reload that has
        // already loaded before the close stays LOADED.
        if (!interstitial.getState().equals(InterstitialState.LOADED)) {
            interstitial.setState(InterstitialState.CLOSED);
        }
        updateState(interstitial);

        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialTimeout(Interstitial interstitial) {
        // Sent when an adapter was asked to show an ad that was not ready; INIT is skipped by
        // showLoadedInterstitial and is not reloaded here.
        interstitial.setState(InterstitialState.INIT);
        updateState(interstitial);

        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {
        // OPENED is not LOADED, so a close that follows sets CLOSED.
        interstitial.setState(InterstitialState.OPENED);
        updateState(interstitial);

        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }


    private void updateState(Interstitial interstitial) {
        // Finds the entry with equals and writes it back at the same index; the caller has already
        // set the new state on the object.
        int order = interstitials.indexOf(interstitial);
        interstitials.set(order, interstitial);

        // a shown interstitial is loaded again for the next display
        if (interstitial.getState().equals(InterstitialState.SHOWED)) {
            loadInterstitial(interstitial);
        }
    }

    /**
     * Each load creates a new adapter, kept for that interstitial's id, so showing uses the
     * adapter that loaded that interstitial. Unknown network names map to DUMMY, which matches no
     * case and loads nothing.
     */
    protected void loadInterstitial(Interstitial interstitial) {
        AdNetwork interstitialNetwork;
        try {
            // valueOf is case-sensitive and matches constant names exactly, so "ADMOB" matches but
            // "admob" becomes DUMMY.
            interstitialNetwork = AdNetwork.valueOf(interstitial.getNetwork());
        } catch (IllegalArgumentException e) {
            interstitialNetwork = AdNetwork.DUMMY;
        }

        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());

        switch (interstitialNetwork) {
            case ADMOB:
                admobInterstitial = new AdMobAdapter();
                admobInterstitial.listener = this;
                // Stored before loading, so that once this adapter reports LOADED,
                // showLoadedInterstitial finds it under the interstitial's id.
                interstitialAdapters.put(interstitial.getId(), admobInterstitial);
                admobInterstitial.loadInterstitial(this, interstitial);
                break;
            case STARTAPP:
                startAppInterstitial = new StartAppAdapter();
                startAppInterstitial.listener = this;
                interstitialAdapters.put(interstitial.getId(), startAppInterstitial);
                startAppInterstitial.loadInterstitial(this, interstitial);
                break;
            case FACEBOOK:
                facebookInterstitial = new FacebookAdapter();
                facebookInterstitial.listener = this;
                interstitialAdapters.put(interstitial.getId(), facebookInterstitial);
                facebookInterstitial.loadInterstitial(this, interstitial);
                break;
            case APPNEXT:
                appnextInterstitial = new AppnextAdapter();
                appnextInterstitial.listener = this;
                interstitialAdapters.put(interstitial.getId(), appnextInterstitial);
                appnextInterstitial.loadInterstitial(this, interstitial);
                break;
        }
    }

    // shows the first loaded interstitial in order
    protected void showLoadedInterstitial() {
        // Walks in config order: with order [3, 1] and both loaded, id 3 is shown. If no entry is
        // LOADED, nothing happens.
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                // Uses the adapter that loaded this interstitial; only the four networks load.
                interstitialAdapters.get(interstitial.getId()).showInterstitial(interstitial);
                break;
            }
        }
    }

    @Override
    public void onBannerFailed() {
        // Only the first failure adds the config banner; later failures are ignored, including a
        // failure of that fallback banner.
        if (firstRun) {
            addBanner(blog.getBannerNetwork(), blog.getBannerId());
        }
        firstRun = false;
    }

    protected void addBanner(String network, String adId) {
        AdNetwork bannerNetwork;
        try {
            bannerNetwork = AdNetwork.valueOf(network);
        } catch (IllegalArgumentException e) {
            bannerNetwork = AdNetwork.DUMMY;
        }

        // APPNEXT and DUMMY have no case, so no banner is added for them or for unrecognised
        // names.
        switch (bannerNetwork) {
            case ADMOB:
                admobBanner = new AdMobAdapter();
                admobBanner.listener = this;
                // The AdMob adapter only builds the view, so the request is built and loaded here;
                // the Facebook view starts loading inside createBannerView.
                AdView admobBannerView = (AdView) admobBanner.createBannerView(this, adId);

                AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                admobBannerView.loadAd(bannerRequest);

                adContainer.addView(admobBannerView);
                break;
            case STARTAPP:
                startAppBanner = new StartAppAdapter();
                startAppBanner.listener = this;
                adContainer.addView(startAppBanner.createBannerView(this, adId));
                break;
            case FACEBOOK:
                facebookBanner = new FacebookAdapter();
                facebookBanner.listener = this;
                adContainer.addView(facebookBanner.createBannerView(this, adId));
                break;
        }
    }


    private void loadInterstitialOrder(int activityId) {
        // Both collections are recreated, so a second call discards the previous order.
        interstitialsById = new HashMap<Integer, Interstitial>();
        interstitials = new ArrayList<Interstitial>();
        // If the config repeats an id, the last interstitial with that id wins.
        for (Interstitial interstitial : blog.getInterstitials()) {
            interstitialsById.put(interstitial.getId(), interstitial);
        }

        try {
            // Ids past the end fall back to the first order: with 2 orders, activityId 5 uses
            // order 0.
            if (activityId >= blog.getInterstitialOrders().length) {
                activityId = 0;
            }
            int[] interstitialActivityOrder = blog.getInterstitialOrders()[activityId];
            for (int interstitialId : interstitialActivityOrder) {
                interstitials.add(interstitialsById.get(interstitialId));
            }
        } catch (IndexOutOfBoundsException e) {
            // An empty order array makes index 0 throw ArrayIndexOutOfBoundsException, caught
            // here, and a negative activityId lands here too; in both cases interstitials stays
            // empty.
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same scan as showLoadedInterstitial, so true means a show call will find an entry
     * to show.
     */
    protected boolean hasLoadedInterstitial() {
        boolean loadedInterstitial = false;
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                loadedInterstitial = true;
                break;
            }
        }
        return loadedInterstitial;
    }
}
