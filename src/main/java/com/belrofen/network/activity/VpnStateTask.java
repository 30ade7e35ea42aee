/*
 * Runnable that applies one VPN state string to the main screen. CONNECTED shows the connected UI
 * and sets the global flag; if a start was pending, it first opens server details and any loaded
 * interstitial. AUTH_FAILED, and any state mentioning exit or no process running, show the
 * disconnected UI, reset state and clear the flag. Any other state changes nothing.
 */
package com.belrofen.network.activity;

import android.util.Log;
import android.widget.Toast;

import de.blinkt.openvpn.core.VpnApplication;

class VpnStateTask implements Runnable {


    final MainActivity activity;

    final String state;

    VpnStateTask(MainActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    public void run() {
        if (this.state.equals("CONNECTED")) {
            // vpnStarting marks the first CONNECTED report after a start; clearing it makes later
            // CONNECTED reports skip the details screen and the ad.
            if (this.activity.vpnStarting) {
                Log.e("yes", "show ad");
                this.activity.vpnStarting = false;
                this.activity.openServerDetails();

                // The interstitial is shown only if it has already finished loading; otherwise
                // this connection passes without one.
                if (this.activity.interstitialAd.isLoaded()) {
                    this.activity.interstitialAd.show();
                }

            }
            this.activity.showConnectedUi();
            VpnApplication.connected = true;
        } else if (this.state.equals("AUTH_FAILED")) {
            Toast.makeText(this.activity.getApplicationContext(), "Authentication failed, please choose another server", Toast.LENGTH_LONG).show();
            this.activity.showDisconnectedUi();
            this.activity.resetVpnState();
            VpnApplication.connected = false;
        } else if (this.state.toLowerCase().contains("exit") || this.state.toLowerCase().contains("no process running")) {
            // Matching is case-insensitive and by substring, so states such as "EXITING" or "No
            // process running" both take this branch.
            this.activity.showDisconnectedUi();
            this.activity.resetVpnState();
            VpnApplication.connected = false;
        }
    }
}
