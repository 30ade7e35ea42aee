// A stand-in for the AdSize of the Google Mobile Ads SDK, which can't be had here.
// A width and a height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    // The large banner, 320 x 100 dp.
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    // The medium rectangle, 300 x 250 dp.
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
