package com.belrofen.network.activity;

class VolleyErrorListener implements b.a.a.s.a_2 {


    final MainActivity activity;

    VolleyErrorListener(MainActivity paramActivity) {
        this.activity = paramActivity;
    }

    /**
     * Failed requests leave the UI unchanged and show no message.
     */
    public void a(b.a.a.x error) {
        // Errors are ignored
    }
}
