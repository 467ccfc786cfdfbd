/*
 * Lists the stages of one interstitial, from INIT through loading, showing, closing and clicking,
 * and gives each a label equal to its name.
 */
package com.ixsavo.control.newtv.entity;

/**
 * Where an interstitial is in its load, show and close cycle. Every entry starts at INIT.
 */
public enum InterstitialState {
    INIT("INIT"),
    LOADED("LOADED"),
    SHOWED("SHOWED"),
    FAILED("FAILED"),
    CLOSED("CLOSED"),
    OPENED("OPENED");

    private final String label;

    InterstitialState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
