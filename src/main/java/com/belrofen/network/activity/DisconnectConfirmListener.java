package com.belrofen.network.activity;

import android.content.DialogInterface;

import de.blinkt.openvpn.core.a_2;

class DisconnectConfirmListener implements DialogInterface.OnClickListener {

    final ConnectClickListener owner;

    DisconnectConfirmListener(ConnectClickListener paramConnectClickListener) {
        this.owner = paramConnectClickListener;
    }

    /**
     * Stops the tunnel through resetVpnState and clears the flag.
     */
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.resetVpnState();
        a_2.a = false;
        dialog.dismiss();
    }
}
