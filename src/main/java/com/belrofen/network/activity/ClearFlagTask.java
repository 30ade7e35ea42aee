/*
 * Runnable that, when run, sets the given MainActivity's shared backPressedOnce field back to
 * false.
 */
package com.belrofen.network.activity;

class ClearFlagTask implements Runnable {


    final MainActivity activity;

    ClearFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.backPressedOnce = false;
    }
}
