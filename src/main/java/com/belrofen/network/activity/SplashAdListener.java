/*
 * Finishes the splash screen once its interstitial is dismissed. AdShowRunnable opens the main
 * screen before showing the ad, so after the ad closes the user lands on the main screen.
 */
package com.belrofen.network.activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        this.splashActivity.finish();
    }
}
