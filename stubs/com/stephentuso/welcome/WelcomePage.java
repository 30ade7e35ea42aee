// A stand-in for the WelcomePage of the welcome-pages library (com.stephentuso.welcome), which
// can't be had here. One page of the intro: its background colour and the view it shows.
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public abstract class WelcomePage<T extends WelcomePage<T>> {
    private int backgroundColorRes;

    /**
     * Sets the background colour of the page, a colour resource.
     */
    @SuppressWarnings("unchecked")
    public T background(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return (T) this;
    }

    /**
     * The background colour resource, or 0 when none was set.
     */
    public int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    /**
     * Builds the content of the page with the configured fonts.
     */
    public abstract View createView(Context context, Typeface titleFont, Typeface descriptionFont);
}
