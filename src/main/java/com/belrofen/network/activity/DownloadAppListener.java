/*
 * Dialog button handler that opens the store web page of the package given at construction,
 * through the owner's activity.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the given package.
 */
class DownloadAppListener implements DialogInterface.OnClickListener {

    final UpdateResponseListener owner;

    final String packageName;

    DownloadAppListener(UpdateResponseListener owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A plain https link is used, so the page opens in whatever app handles such links.
        this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)));
    }
}
