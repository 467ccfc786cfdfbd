// Stand-in for the Appnext SDK: no network; answers from its input, on the main Looper.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
