/*
 * Click handler for the connect button that branches on the process-wide VpnApplication.connected
 * flag. When the flag is false it posts a ConnectAnimationTask through a new Handler. When it is
 * true it shows a cancelable dialog whose Disconnect button is handled by
 * DisconnectConfirmListener.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;

import de.blinkt.openvpn.core.VpnApplication;

class ConnectClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!VpnApplication.connected) {
            (new Handler()).post(new ConnectAnimationTask(this));
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            AlertDialog dialog = dialogBuilder.create();
            dialog.setMessage("You have an active connection, do you want to disconnect it?");
            // Cancelable, with only a positive button, so backing out of the dialog leaves the
            // connection untouched.
            dialog.setCancelable(true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Disconnect", new DisconnectConfirmListener(this));
            dialog.show();
        }
    }
}
