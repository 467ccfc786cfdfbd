/*
 * launch is also the shared entry point for InterstitialActivityTest, which uses idle and log to
 * read results; run adds reading the config file and printing. The main Looper is paused under
 * Robolectric, so callbacks posted by the SDK classes run only when idle is called, and launch
 * calls it once after setup.
 */
package com.ixsavo.control.newtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, not a test; surefire runs it only when asked by name. It
 * stores the config file (-Dconfig, config.json by default) under app_preferences, starts the
 * manifest's launcher, presses back, and prints what the app logged and the views in ad_container.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Files.readString needs Java 11; a missing file throws before anything is stored.
        InterstitialActivity activity = launch(Files.readString(Paths.get(System.getProperty("config", "config.json"))));
        activity.onBackPressed();
        idle();
        System.out.print(log());
        ViewGroup adContainer = activity.findViewById(R.id.ad_container);
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            System.out.println("ad_container: " + adContainer.getChildAt(i).getClass().getName());
        }
    }

    /** Stores the config (none when null), starts the launcher as the manifest gives it, and lets the main Looper run. */
    static InterstitialActivity launch(String config) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stored under the key the app reads its config from; a null value removes the key, and
        // commit finishes the write before the launch.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_preferences", config).commit();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails with ClassCastException if the manifest's launcher is not an
        // InterstitialActivity.
        InterstitialActivity activity = (InterstitialActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's log lines, "TAG: message" each. */
    static String log() {
        StringBuilder log = new StringBuilder();
        // Lines from every tag, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return log.toString();
    }
}
