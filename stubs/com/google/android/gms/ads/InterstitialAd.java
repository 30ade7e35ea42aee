// A stand-in for the InterstitialAd of the Google Mobile Ads SDK, which can't be had here.
// Every request is filled with a blank ad, reported on the main thread after loadAd returns.
// Showing it draws nothing: the ad is used up and reported closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    // Nothing is drawn, so the context is not kept.
    public InterstitialAd(Context context) {
    }

    /**
     * A blank ad belongs to no unit, so the id is not kept.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.mainHandler.post(new Delivery(true));
    }

    /**
     * Whether an ad is loaded and not shown yet.
     */
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Shows the loaded ad; without one it does nothing.
     */
    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        // The SDK calls onAdOpened before onAdClosed when an ad is shown; this stub reports only
        // the close.
        this.mainHandler.post(new Delivery(false));
    }

    // Reports a load or a close to the listener that is set when it runs.
    private final class Delivery implements Runnable {
        private final boolean load;

        Delivery(boolean load) {
            this.load = load;
        }

        @Override
        public void run() {
            if (this.load) {
                loaded = true;
            }
            if (adListener == null) {
                return;
            }
            if (this.load) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdClosed();
            }
        }
    }
}
