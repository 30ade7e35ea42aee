// A stand-in for the AdListener of the Google Mobile Ads SDK, which can't be had here.
// Subclasses override the events they need; every event does nothing by default.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * The ad was closed.
     */
    public void onAdClosed() {
    }

    /**
     * An ad was loaded.
     */
    public void onAdLoaded() {
    }

    /**
     * A request failed; the stand-in fills every request, so it never calls this.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
