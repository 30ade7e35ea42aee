// A stand-in for the AdView of the Google Mobile Ads SDK, which can't be had here.
// Every request is filled with a blank ad: a plain grey view of the ad size. The ad is reported on
// the main thread after loadAd returns, so a listener set after loadAd still hears it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * A blank ad belongs to no unit, so the id is not kept.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Any load is filled here, even with no size or unit id set; the SDK throws
     * IllegalStateException instead.
     */
    public void loadAd(AdRequest adRequest) {
        this.mainHandler.post(new BlankAdDelivery());
    }

    // Shows the blank ad and tells the listener that is set when it runs.
    private final class BlankAdDelivery implements Runnable {

        @Override
        public void run() {
            float density = getResources().getDisplayMetrics().density;
            View blankAd = new View(getContext());
            blankAd.setBackgroundColor(Color.LTGRAY);
            if (adSize != null) {
                int width = Math.round(adSize.getWidth() * density);
                int height = Math.round(adSize.getHeight() * density);
                blankAd.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
            removeAllViews();
            addView(blankAd);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }
}
