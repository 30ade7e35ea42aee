/*
 * Run on the UI thread with a connection state name, it switches the details screen between the
 * loading animation and the speed and total panels.
 */
package com.belrofen.network.activity;

import android.view.View;

class ConnectionStateUpdater implements Runnable {

    final DetailsActivity activity;

    final String state;

    ConnectionStateUpdater(DetailsActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    /**
     * Speed and totals show while connected; otherwise the loading animation takes their place.
     */
    @Override
    public void run() {
        // Only the exact name "CONNECTED" counts; every other state shows the animation.
        boolean connected = this.state.equals("CONNECTED");
        this.activity.loadingAnimation.setVisibility(connected ? View.GONE : View.VISIBLE);
        this.activity.speedLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
        this.activity.countLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
    }
}
