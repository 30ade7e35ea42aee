/*
 * Reacts to a failed server-list download with a dialog that offers Retry, which fetches again, or
 * Exit, which ends the process. ServerListResponseListener also uses it when the response JSON
 * cannot be parsed.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class ServerDownloadErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity splashActivity;

    ServerDownloadErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        AlertDialog dialog = new AlertDialog.Builder(this.splashActivity).create();
        dialog.setMessage("Error while trying to download server data, retry?");
        // Not cancelable, so back or a tap outside cannot dismiss the dialog; the user must choose
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new RetryClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitClickListener(this));
        dialog.show();
    }
}
