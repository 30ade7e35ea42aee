package com.belrofen.network.activity;

class AdShowRunnable implements Runnable {
    final SplashActivity splashActivity;

    AdShowRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Show the interstitial if it is ready, otherwise continue without it
        if (this.splashActivity.interstitialAd.isLoaded()) {
            // The next screen is opened before showing the ad, so the ad appears over it; the flag
            // records that an ad was shown.
            this.splashActivity.openMainActivity(true);
            this.splashActivity.interstitialAd.show();
            return;
        }
        this.splashActivity.openMainActivity(false);
    }
}
