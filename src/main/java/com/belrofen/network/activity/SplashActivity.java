/*
 * Launcher screen that in onCreate starts loading an interstitial and requests the settings file
 * at the same time. ServerListResponseListener and ServerDownloadErrorListener handle that
 * download, delayedStart hands over to AdShowRunnable three seconds later, and openMainActivity
 * starts the main screen and finishes the splash unless an ad is on screen.
 */
package com.belrofen.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import app.model.Server;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.myVolley;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import java.util.ArrayList;

/**
 * The launcher: downloads the server list, then opens the main screen after the interstitial.
 */
public class SplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    // The order mode: 0 fastest, 1 random, 2 by country.
    int orderMode;
    ArrayList<Server> servers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppConfig.splashInterstitialAdUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The content rating extra is attached only when a rating is configured; an empty setting
        // sends a plain request.
        if (AppConfig.maxAdContentRating.length() > 0) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", AppConfig.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The listener is set before loadAd so it sees the outcome of this load.
        this.interstitialAd.setAdListener(new SplashAdListener(this));
        this.interstitialAd.loadAd(builder.build());
        fetchServerList();
    }

    void fetchServerList() {
        // The same settings URL is fetched by MainActivity for its update prompts.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, AppConfig.settingsUrl, null,
                new ServerListResponseListener(this), new ServerDownloadErrorListener(this));
        myVolley.getInstance().addToRequestQueue(request);
    }

    void delayedStart() {
        // The main looper is named explicitly, so the runnable runs on the UI thread whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new AdShowRunnable(this), 3000);
    }

    void openMainActivity(boolean adShown) {
        startActivity(new Intent(this, MainActivity.class));
        // With an ad shown, SplashAdListener finishes the splash when the ad closes.
        if (!adShown) {
            finish();
        }
    }
}
