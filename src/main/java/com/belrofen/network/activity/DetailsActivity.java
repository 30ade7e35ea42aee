/*
 * Shows details of the current connection: the local IP, plus the location and ping of the first
 * server passed in the launching intent. It also shows live traffic figures. While resumed it is
 * registered with VpnStatus for byte counts and state changes. Each callback is handed to the UI
 * thread through runOnUiThread, since views may only be changed there, using TrafficStatsUpdater
 * or ConnectionStateUpdater. An interstitial is requested when the screen is created, and leaving
 * by back or the up arrow shows it first if it has loaded.
 */
package com.belrofen.network.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Server;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;

public class DetailsActivity extends AppCompatActivity implements VpnStatus.ByteCountListener, VpnStatus.StateListener {
    TextView city;
    TextView country;
    TextView downloadCount;
    LinearLayout countLayout;
    TextView downloadSpeed;
    TextView localIp;
    LottieAnimationView loadingAnimation;
    InterstitialAd interstitialAd;
    TextView ping;
    LinearLayout pingLayout;
    LinearLayout speedLayout;
    /**
     * onCreate replaces this with the list from the intent; only index 0 is displayed.
     */
    ArrayList<Server> servers = new ArrayList<>();
    TextView uploadCount;
    TextView uploadSpeed;

    /**
     * Required by the listener interface; the connected name is not used here.
     */
    @Override
    public void setConnectedVPN(String name) {
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // The four counters are passed unchanged to the updater, which applies them to the views
        // on the UI thread.
        runOnUiThread(new TrafficStatsUpdater(this, in, out, diffIn, diffOut));
    }

    @Override
    public void updateState(String state, String logMessage, int resId, ConnectionStatus level) {
        // Only the state string is forwarded; the log message, resource id and level are not
        // passed on.
        runOnUiThread(new ConnectionStateUpdater(this, state));
    }

    @Override
    public void onBackPressed() {
        // When the ad is ready, back shows it and does not finish the activity here.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Connection Details");
        // Precondition: the intent carries a bundle under "BUNDLE" with a serializable list under
        // "ArrayList" holding at least one server; the get(0) calls below rely on it.
        this.servers = (ArrayList) getIntent().getBundleExtra("BUNDLE").getSerializable("ArrayList");
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppConfig.detailsInterstitialAdUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The content-rating extra is added only when a rating is configured; an empty setting
        // sends a plain request.
        if (AppConfig.maxAdContentRating.length() > 0) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", AppConfig.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest request = builder.build();
        this.interstitialAd.setAdListener(new AdCloseListener(this));
        // Loading starts at creation so the ad has the whole visit to become ready before back is
        // pressed.
        this.interstitialAd.loadAd(request);
        Utils.loadBannerAd(this, (LinearLayout) findViewById(R.id.AdBannerContainer), true, true);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.loadingAnimation);
        this.speedLayout = (LinearLayout) findViewById(R.id.layoutSpeed);
        this.downloadSpeed = (TextView) findViewById(R.id.textDownloadSpeed);
        this.uploadSpeed = (TextView) findViewById(R.id.textUploadSpeed);
        this.countLayout = (LinearLayout) findViewById(R.id.layoutCountByte);
        this.downloadCount = (TextView) findViewById(R.id.textDownloadCount);
        this.uploadCount = (TextView) findViewById(R.id.textUploadCount);
        this.localIp = (TextView) findViewById(R.id.tv_local_ip);
        this.country = (TextView) findViewById(R.id.tv_country);
        this.ping = (TextView) findViewById(R.id.tv_ping);
        this.city = (TextView) findViewById(R.id.tv_city);
        this.localIp.setText(Utils.getLocalIpAddress());
        this.ping.setText(this.servers.get(0).getPing() + " ms");
        this.country.setText(this.servers.get(0).getCountry());
        this.city.setText(this.servers.get(0).getCity());
        // The recommended entry built by ServerListResponseListener uses this label and ping 0, so
        // its ping row is hidden rather than showing "0 ms". pingLayout is only looked up in this
        // branch.
        if (this.servers.get(0).getCountry().equals(AppConfig.fastestServerLabel)) {
            this.pingLayout = (LinearLayout) findViewById(R.id.layoutPing);
            this.pingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with removal in onPause, so updates arrive only while the screen
        // is in front.
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed on pause so the status hub keeps no screen that was left.
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }
}
