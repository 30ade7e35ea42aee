package com.belrofen.network.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Back showed the interstitial instead of leaving; once it closes, the screen leaves.
 */
class AdCloseListener extends AdListener {

    final DetailsActivity activity;

    AdCloseListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The screen finishes only once the ad is gone, so it stays under the ad until then.
        this.activity.finish();
    }
}
