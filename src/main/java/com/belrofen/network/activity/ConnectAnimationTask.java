/*
 * Runnable posted by ConnectClickListener that puts the main screen into its connecting state. It
 * relabels the connect button and restarts the loading animation within a bounded progress window.
 * It then calls the activity's two connection methods and sets the process-wide connected flag.
 */
package com.belrofen.network.activity;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import de.blinkt.openvpn.core.VpnApplication;

class ConnectAnimationTask implements Runnable {

    final ConnectClickListener owner;

    ConnectAnimationTask(ConnectClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.connectButton.setText(R.string.connecting);
        owner.activity.loadingAnimation.cancelAnimation();
        owner.activity.loadingAnimation.setProgress(0.0F);
        // Min and max progress limit playback to a fixed fraction of the animation, after progress
        // is first reset to zero.
        owner.activity.loadingAnimation.setMinProgress(0.005945303F);
        owner.activity.loadingAnimation.setMaxProgress(0.38287753F);
        owner.activity.loadingAnimation.playAnimation();
        owner.activity.startVpnConnection();
        owner.activity.connectVpn();
        // Set here, before any state report arrives, so a second click on the button opens the
        // disconnect prompt instead of starting another connection.
        VpnApplication.connected = true;
    }
}
