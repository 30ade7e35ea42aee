/*
 * Runnable that loads the lottie.json asset into the activity's loadingAnimation and opens the
 * playable range to the full 0 to 1 span. It then jumps to a fixed progress near the end without
 * starting playback.
 */
package com.belrofen.network.activity;

class LoadingAnimationTask implements Runnable {


    final MainActivity activity;

    LoadingAnimationTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.loadingAnimation.setAnimation("lottie.json");
        // Resets the window that ConnectAnimationTask narrows, so the whole animation is available
        // again.
        this.activity.loadingAnimation.setMinProgress(0.0F);
        this.activity.loadingAnimation.setMaxProgress(1.0F);
        this.activity.loadingAnimation.setProgress(0.98097503F);
    }
}
