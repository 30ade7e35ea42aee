package com.belrofen.network.activity;

import android.app.Activity;
import android.content.Intent;

import app.serverlist.ServerListAdapter;

/**
 * Returns the picked server index to the main screen and closes the server list.
 */
class ServerSelectListener implements ServerListAdapter.ServerSelectListener {
    final ActivityTabServer activity;

    ServerSelectListener(ActivityTabServer activity) {
        this.activity = activity;
    }

    @Override
    public void onServerSelected(int index) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("serverIndex", index);
        // The result is set before leaving. MainActivity reads "serverIndex" from it.
        this.activity.setResult(Activity.RESULT_OK, returnIntent);
        // Leaves the same way the back key does.
        this.activity.onBackPressed();
    }
}
