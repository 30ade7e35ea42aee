// A stand-in for the AdRequest of the Google Mobile Ads SDK, which can't be had here.
// Every request is filled with a blank ad, so a request carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Extras for an ad network; a blank ad has no network, so they are not kept.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
