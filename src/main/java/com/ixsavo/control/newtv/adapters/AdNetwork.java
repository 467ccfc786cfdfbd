/*
 * Ad networks named in the config; DUMMY is the fallback for unrecognised names.
 */
package com.ixsavo.control.newtv.adapters;

public enum AdNetwork {
    ADMOB("ADMOB"),
    FACEBOOK("FACEBOOK"),
    STARTAPP("STARTAPP"),
    APPNEXT("APPNEXT"),
    DUMMY("DUMMY");

    private final String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
