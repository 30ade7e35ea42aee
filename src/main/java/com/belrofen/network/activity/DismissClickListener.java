/*
 * Dialog button handler that only dismisses the dialog it was pressed in;
 * ServerSelectClickListener attaches it to its Ok button.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ServerSelectClickListener owner;

    DismissClickListener(ServerSelectClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
