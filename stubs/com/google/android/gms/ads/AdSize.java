// Stand-in for the Google Mobile Ads SDK: no network; answers from its input, on the main Looper.
package com.google.android.gms.ads;

/**
 * Only BANNER here, unlike the SDK's many sizes.
 */
public final class AdSize {
    /** The 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
