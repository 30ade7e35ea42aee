/*
 * On click, shows a short snackbar on the clicked view with fixed text and an "Action" label whose
 * click handler is null.
 */
package com.belrofen.network.activity;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SnackbarClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_SHORT);
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
