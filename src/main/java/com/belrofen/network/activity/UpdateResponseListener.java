/*
 * Volley success handler for a JSON response that looks up an array keyed by this app's package
 * name. For each entry it may show non-cancelable dialogs offering another app or an update. The
 * dialog buttons are wired to DownloadAppListener, OpenUpdateListener, ExitPositiveListener and
 * ExitNegativeListener, each given this listener. A missing key or malformed entry stops work on
 * the remaining entries and only prints the stack trace.
 */
package com.belrofen.network.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final MainActivity activity;

    UpdateResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // optJSONArray returns null instead of throwing when the key is absent or not an
            // array, so a response without this package shows nothing.
            JSONArray appSettings = response.optJSONArray(activity.getPackageName());
            if(appSettings != null) {
                for (int index = 0; index < appSettings.length(); index++) {
                    JSONObject jsonObject = appSettings.getJSONObject(index);
                    // getString throws JSONException when download_another_app is missing, which
                    // ends the whole loop through the catch below.
                    if (jsonObject.getString("download_another_app").equals("true")) {
                        final String packageName = jsonObject.getString("package");
                        AlertDialog.Builder changeAppBuilder = new AlertDialog.Builder(activity);
                        AlertDialog dialog = changeAppBuilder.create();
                        dialog.setMessage("There is an updated version of this app, download now?");
                        // Not cancelable, so the dialog stays until the user presses Update or
                        // Exit.
                        dialog.setCancelable(false);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update", new DownloadAppListener(this, packageName));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitPositiveListener(this));
                        // Showing this dialog does not end the iteration: the version check below
                        // still runs for the same entry, so both dialogs can appear together.
                        dialog.show();
                    }
                    // A value that is not a plain decimal integer ends the check like a missing key.
                    long versionCode = Integer.parseInt(jsonObject.getString("update_new_app_version"));
                    // Prompt when the listed version is above 6
                    if (6 < versionCode) {
                        // For example, an update_new_app_version of "7" reaches this dialog, while
                        // "6" or "5" skip it; "7.1" never gets here because parseInt throws first.
                        AlertDialog.Builder changeAppBuilder = new AlertDialog.Builder(activity);
                        AlertDialog dialog = changeAppBuilder.create();
                        dialog.setMessage("There is an updated version of this app, get the latest version now?");
                        dialog.setCancelable(false);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update", new OpenUpdateListener(this));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitNegativeListener(this));
                        dialog.show();
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // Reached after any dialogs already shown for earlier entries; those stay on screen.
            e.printStackTrace();
        }
    }
}
