/*
 * Main screen of the VPN client: it shows the chosen server, a connect button, live speeds and
 * ads, and reacts to the VPN engine. Between onResume and onPause it listens to VpnStatus for
 * state and byte counts and stays bound to OpenVPNService; each report becomes a task run on the
 * UI thread. The server list and the chosen index live in default shared preferences under
 * "allServerPreferences" and "currentServerIndex", and getCurrentServer reads them afresh on each
 * call. connectVpn starts the engine with the current server's config, and resetVpnState stops it.
 */
package com.belrofen.network.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.model.Server;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;
import com.belrofen.network.util.myVolley;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.VpnApplication;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    Button connectButton;
    LottieAnimationView loadingAnimation;
    InterstitialAd interstitialAd;
    /**
     * Set by the first back press; a press while it is still true leaves the screen.
     */
    boolean backPressedOnce;
    /**
     * True from a connect click until its first CONNECTED state.
     */
    boolean vpnStarting;
    TextView downloadSpeedText;
    TextView uploadSpeedText;
    LinearLayout serverLayout;
    TextView countryText;
    TextView cityText;
    /**
     * Starts null; resetVpnState skips stopping the tunnel while it is null.
     */
    IOpenVPNServiceInternal vpnService;
    /**
     * Created once with the activity, so the same object is bound in onResume and unbound in
     * onPause; unbindService needs the instance that was bound.
     */
    ServiceConnection serviceConnection = new VpnServiceConnection(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The intro is shown once, on the first start.
        if (prefs.getBoolean("firstStart", true)) {
            // The flag is cleared before the intro starts, so leaving the intro early still counts
            // as shown.
            prefs.edit().putBoolean("firstStart", false).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }
        this.connectButton = (Button) findViewById(R.id.connectButton);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.loadingAnimation);
        this.downloadSpeedText = (TextView) findViewById(R.id.tv_download_speed);
        this.uploadSpeedText = (TextView) findViewById(R.id.tv_upload_speed);
        this.serverLayout = (LinearLayout) findViewById(R.id.layoutServer);
        this.countryText = (TextView) findViewById(R.id.tv_server_country);
        this.cityText = (TextView) findViewById(R.id.tv_server_city);
        this.connectButton.setOnClickListener(new ConnectClickListener(this));
        this.serverLayout.setOnClickListener(new ServerSelectClickListener(this));
        // The server box takes four fifths of the screen width.
        this.serverLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(this, getResources().getDisplayMetrics().widthPixels * 4 / 5));
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new SnackbarClickListener(this));
        // Posted rather than run now, so it runs on a later pass of the main looper, after
        // onCreate returns.
        new Handler().post(new LoadingAnimationTask(this));
        // A tunnel already marked connected shows the connected look at once instead of waiting
        // for the next state report.
        if (VpnApplication.connected) {
            showConnectedUi();
        }
        showCurrentServer();
        Utils.loadBannerAd(this, (LinearLayout) findViewById(R.id.AdBannerContainer), true, false);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AppConfig.mainInterstitialAdUnitId);
        MainAdListener adListener = new MainAdListener(this);
        this.interstitialAd.setAdListener(adListener);
        // The listener loads a fresh interstitial each time one closes; the first is loaded the same way.
        adListener.onAdClosed();
        // The settings file also carries the update prompts for this app.
        myVolley.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, AppConfig.settingsUrl, null, new UpdateResponseListener(this), new VolleyErrorListener(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so reports arrive only while the screen is in
        // front.
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is dropped again
        // in onPause.
        bindService(new Intent(this, OpenVPNService.class), this.serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        unbindService(this.serviceConnection);
    }

    @Override
    public void updateState(String state, String logMessage, int resId, ConnectionStatus level) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the view work always happens there.
        runOnUiThread(new VpnStateTask(this, state));
    }

    @Override
    public void setConnectedVPN(String uuid) {
    }

    /**
     * The engine reports every 2 s, so TrafficUpdateTask halves the differences to get bytes per second.
     */
    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // Only the per-report differences are passed on; the running totals in and out are not
        // shown on this screen.
        runOnUiThread(new TrafficUpdateTask(this, diffIn, diffOut));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // A second press within two seconds leaves.
        this.backPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new ClearFlagTask(this), 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 25 with RESULT_OK is handled; ServerSelectListener puts
        // the picked index in the "serverIndex" extra, and a missing extra falls back to 0.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("currentServerIndex", data.getIntExtra("serverIndex", 0)).apply();
            // The server label updates right away from the new index.
            showCurrentServer();
            // A running connection moves to the picked server.
            if (VpnApplication.connected) {
                // Posted, so it runs after this callback returns.
                new Handler().post(new DisconnectTask(this));
            }
        }
    }

    /**
     * The saved server at "currentServerIndex", or null when no list was saved.
     */
    Server getCurrentServer() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String json = prefs.getString("allServerPreferences", "");
        // An empty string is the default when nothing was saved, so no list means no server.
        if (json.length() == 0) {
            return null;
        }
        // The whole list is parsed from JSON on every call; ServerListTypeToken supplies the list
        // type Gson needs to build Server objects.
        List<Server> servers = new Gson().fromJson(json, new ServerListTypeToken(this).getType());
        // A missing index reads as 0, the first server in the list.
        return servers.get(prefs.getInt("currentServerIndex", 0));
    }

    void showCurrentServer() {
        Server server = getCurrentServer();
        if (server == null) {
            return;
        }
        // The entry labelled AppConfig.fastestServerLabel gets the lightning symbol; every other
        // server gets its country flag from the country code.
        String flag = server.getCountry().equals(AppConfig.fastestServerLabel) ? Utils.getLightningSymbol() : Utils.getCountryFlag(server.getCountryCode());
        // With an empty flag only the country name shows; otherwise flag and name are joined by a
        // space, so flag F and "Germany" give "F Germany".
        this.countryText.setText(flag.length() < 1 ? server.getCountry() : flag + " " + server.getCountry());
        this.cityText.setText(server.getCity());
    }

    void startVpnConnection() {
        // Only sets the flag; the engine itself is started by connectVpn.
        this.vpnStarting = true;
    }

    /**
     * Starts the VPN engine with the current server's client config.
     */
    void connectVpn() {
        Server server = getCurrentServer();
        if (server == null) {
            // Without a saved list nothing is started.
            return;
        }
        // The config text reaches the service as the EXTRA_CONFIG extra of the start intent.
        startService(new Intent(this, OpenVPNService.class).putExtra(OpenVPNService.EXTRA_CONFIG, server.getConfig()));
    }

    /**
     * Stops the tunnel when the engine is bound and clears the local connection state.
     */
    void resetVpnState() {
        this.vpnStarting = false;
        if (this.vpnService != null) {
            try {
                this.vpnService.stopVpn(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    void showConnectedUi() {
        this.connectButton.setText(R.string.disconnect);
        this.loadingAnimation.cancelAnimation();
        // Rests at the end of the connecting segment.
        this.loadingAnimation.setProgress(0.38287753F);
    }

    void showDisconnectedUi() {
        this.connectButton.setText(R.string.connect);
        this.loadingAnimation.cancelAnimation();
        // The range is reset to the whole animation, so an earlier range does not clip the next
        // playback.
        this.loadingAnimation.setMinAndMaxProgress(0.0F, 1.0F);
        this.loadingAnimation.setProgress(0.0F);
    }

    /**
     * Opens the details screen for the current server.
     */
    void openServerDetails() {
        ArrayList<Server> servers = new ArrayList<>();
        // When no list is saved this adds null, and the details screen gets a one-element list
        // holding null.
        servers.add(getCurrentServer());
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArrayList", servers);
        // The receiving screen has to read the list as "ArrayList" from the "BUNDLE" extra.
        startActivity(new Intent(this, DetailsActivity.class).putExtra("BUNDLE", bundle));
    }
}
