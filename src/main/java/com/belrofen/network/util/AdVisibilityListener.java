/*
 * AdMob listener that keeps a banner's container hidden until an ad arrives. loadBannerAd hides
 * the layout and attaches this listener, onAdLoaded makes the layout visible, and a failed load
 * leaves it hidden.
 */
package com.belrofen.network.util;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

final class AdVisibilityListener extends AdListener {

    final LinearLayout layout;

    AdVisibilityListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.layout.setVisibility(View.VISIBLE);
    }
}
