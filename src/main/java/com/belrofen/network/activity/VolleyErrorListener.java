/*
 * Volley error callback that keeps a reference to the activity and takes no action when a request
 * fails.
 */
package com.belrofen.network.activity;

class VolleyErrorListener implements com.android.volley.Response.ErrorListener {


    final MainActivity activity;

    VolleyErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Errors are ignored
    }
}
