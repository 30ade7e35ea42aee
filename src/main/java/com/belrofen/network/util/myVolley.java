/*
 * Application subclass of VpnApplication that exposes itself through a static instance set in
 * onCreate and owns one lazily created Volley RequestQueue. addToRequestQueue tags each request
 * with TAG before queuing it. getInstance returns null until onCreate has run.
 */
package com.belrofen.network.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import de.blinkt.openvpn.core.VpnApplication;

public class myVolley extends VpnApplication {
    public static final String TAG = "myVolley";

    private RequestQueue requestQueue;

    private static myVolley instance;

    public static synchronized myVolley getInstance() {
        return instance;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;
    }

    public RequestQueue getRequestQueue(){
        if( this.requestQueue == null) {
            // Created once, on first use, with the application context rather than an activity, so
            // the queue is not tied to any single screen.
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    public <T> void addToRequestQueue( Request<T> req) {
        // The shared tag lets every request queued here be cancelled together through
        // RequestQueue.cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
