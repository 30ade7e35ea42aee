/*
 * Runs once, after the next layout pass, to fix the server layout's size. It keeps the height the
 * layout was measured at and applies the width given at construction.
 */
package com.belrofen.network.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;
    final int width;

    ResizeLayoutListener(MainActivity activity, int width) {
        this.activity = activity;
        this.width = width;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first. Otherwise the setLayoutParams call below, which
        // triggers another layout pass, would call it again every time.
        this.activity.serverLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.activity.serverLayout.getLayoutParams();
        layoutParams.height = this.activity.serverLayout.getMeasuredHeight();
        layoutParams.width = this.width;
        this.activity.serverLayout.setLayoutParams(layoutParams);
    }
}
