/*
 * Positive-button handler of the disconnect prompt that ConnectClickListener builds; it reaches
 * the activity through that owning listener.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;

import de.blinkt.openvpn.core.VpnApplication;

class DisconnectConfirmListener implements DialogInterface.OnClickListener {

    final ConnectClickListener owner;

    DisconnectConfirmListener(ConnectClickListener owner) {
        this.owner = owner;
    }

    /**
     * Stops the tunnel through resetVpnState and clears the flag.
     */
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.resetVpnState();
        // Cleared after resetVpnState so the next connect-button click takes the connect branch in
        // ConnectClickListener.
        VpnApplication.connected = false;
        dialog.dismiss();
    }
}
