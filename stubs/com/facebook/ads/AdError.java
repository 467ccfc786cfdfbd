// Stand-in for the Facebook Audience Network SDK: no network; answers from its input, on the main Looper.
package com.facebook.ads;

/**
 * Has no error code, unlike the SDK's AdError.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
