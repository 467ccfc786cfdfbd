/*
 * Returns a stored string from the default SharedPreferences, or null when that key was never set
 * or was removed.
 */
package com.ixsavo.control.newtv.storage;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public class Preferences {
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
