/*
 * Keeps the main screen's interstitial loaded. After each close it requests a new ad, with the
 * same optional content-rating extra used elsewhere, so the next show can find one ready. Load
 * failures are only logged with their error code.
 */
package com.belrofen.network.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.belrofen.network.util.AppConfig;

class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Loads a fresh interstitial request for the main screen
    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AppConfig.maxAdContentRating.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("max_ad_content_rating", AppConfig.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // The request goes to the activity's existing interstitial object, so its unit id and
        // listener stay as they were set.
        mainActivity.interstitialAd.loadAd(builder.build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing retries here; a failed load leaves the interstitial unloaded.
        Log.e("AdError", "The code is " + errorCode);
    }
}
