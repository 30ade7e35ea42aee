package com.belrofen.network.activity;

import android.content.DialogInterface;

/**
 * Exit on the other app's download prompt: leaves the app.
 */
class ExitPositiveListener implements DialogInterface.OnClickListener {

    final UpdateResponseListener owner;

    ExitPositiveListener(UpdateResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before finishing, the same as the negative button, so that no dialog outlives
        // the activity.
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
