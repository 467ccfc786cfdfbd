// Stand-in for the StartApp SDK: no network; answers from its input, on the main Looper.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
