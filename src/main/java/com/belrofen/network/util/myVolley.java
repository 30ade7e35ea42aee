package com.belrofen.network.util;

import b.a.a.a.o;
import b.a.a.q;
import b.a.a.r;

public class myVolley extends de.blinkt.openvpn.core.a_2 {
    public static final String TAG = "myVolley";

    private r requestQueue;

    private static myVolley instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized myVolley getInstance() {
        return instance;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        instance = this;
    }

    public r getRequestQueue(){
        // Created lazily on first use and not synchronized, so it is meant to be called from one
        // thread.
        if( this.requestQueue == null) {
            this.requestQueue = o.a(getApplicationContext());
        }
        return this.requestQueue;
    }

    public <T> void addToRequestQueue( q<T> req) {
        // Every request is tagged with TAG, so they can all be cancelled as a group.
        req.b(TAG);
        getRequestQueue().a(req);
    }
}
