/*
 * Runnable that resets the activity's VPN state, clears the global connected flag, then clicks the
 * connect button in code.
 */
package com.belrofen.network.activity;

import de.blinkt.openvpn.core.VpnApplication;

class DisconnectTask implements Runnable {


    final MainActivity activity;

    DisconnectTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.resetVpnState();
        VpnApplication.connected = false;
        // performClick runs after the flag is cleared, so a click listener reading
        // VpnApplication.connected sees false.
        this.activity.connectButton.performClick();
    }
}
