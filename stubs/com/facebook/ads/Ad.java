// Stand-in for the Facebook Audience Network SDK: no network; answers from its input, on the main Looper.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}
