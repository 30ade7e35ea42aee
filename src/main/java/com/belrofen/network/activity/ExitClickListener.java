/*
 * Handles the Exit button of the server-download error dialog by dismissing it and ending the
 * process with System.exit(0).
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final ServerDownloadErrorListener owner;

    ExitClickListener(ServerDownloadErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        System.exit(0);
    }
}
