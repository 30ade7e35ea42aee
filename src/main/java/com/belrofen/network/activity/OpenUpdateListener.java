/*
 * Dialog button handler that opens the store web page for the running app's own package, read from
 * the owner's activity at click time.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page.
 */
class OpenUpdateListener implements DialogInterface.OnClickListener {

    final UpdateResponseListener owner;

    OpenUpdateListener(UpdateResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.owner.activity.getPackageName())));
    }
}
