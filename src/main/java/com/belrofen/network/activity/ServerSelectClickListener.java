/*
 * Click handler for choosing a server. While the connect button shows the connecting text, it
 * shows a cancelable wait notice. Otherwise it opens ActivityTabServer for a result.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

class ServerSelectClickListener implements View.OnClickListener {

    final MainActivity activity;

    ServerSelectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The connecting state is detected only by comparing the button's current label with the
        // R.string.connecting text that ConnectAnimationTask sets, so both places must keep using
        // the same resource.
        if (this.activity.connectButton.getText().toString().equals(this.activity.getResources().getString(R.string.connecting))) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
            AlertDialog dialog = dialogBuilder.create();
            dialog.setMessage("Please wait until connecting process finished");
            dialog.setCancelable(true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DismissClickListener(this));
            dialog.show();
        } else {
            Intent intent = new Intent(this.activity.getApplicationContext(), ActivityTabServer.class);

            // Request code 25 identifies this launch; the activity's result handling must check
            // the same number to act on what ActivityTabServer returns.
            this.activity.startActivityForResult(intent, 25);
        }
    }
}
