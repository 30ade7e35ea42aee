/*
 * Dialog button handler for the update prompt: it dismisses the dialog, then finishes the owner's
 * activity, which leaves that screen.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;

/**
 * Exit on the update prompt: leaves the app.
 */
class ExitNegativeListener implements DialogInterface.OnClickListener {

    final UpdateResponseListener owner;

    ExitNegativeListener(UpdateResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
