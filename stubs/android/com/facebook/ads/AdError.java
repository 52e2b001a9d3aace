// Stand-in for the Facebook Audience Network ad SDK (no network): the error that onError receives.
// The stand-in never fails to load, so it reports none.
package com.facebook.ads;

public class AdError {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
