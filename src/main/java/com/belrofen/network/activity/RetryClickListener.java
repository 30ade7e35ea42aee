/*
 * Handles the Retry button of the download-error dialog by dismissing it and asking the splash
 * activity to fetch the server list again.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ServerDownloadErrorListener owner;

    RetryClickListener(ServerDownloadErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.owner.splashActivity.fetchServerList();
    }
}
