// A stand-in for the WelcomeConfiguration of the welcome-pages library
// (com.stephentuso.welcome), which can't be had here. The pages in the order shown, the fonts
// and how the intro closes.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WelcomeConfiguration {
    private final String titleFontPath;
    private final String descriptionFontPath;
    private final List<WelcomePage<?>> pages;
    private final boolean backSkipsIntro;
    private final int exitAnimationRes;

    WelcomeConfiguration(Builder builder) {
        this.titleFontPath = builder.titleFontPath;
        this.descriptionFontPath = builder.descriptionFontPath;
        this.pages = Collections.unmodifiableList(new ArrayList<WelcomePage<?>>(builder.pages));
        this.backSkipsIntro = builder.backSkipsIntro;
        this.exitAnimationRes = builder.exitAnimationRes;
    }

    /**
     * The asset path of the title font.
     */
    public String getTitleFontPath() {
        return this.titleFontPath;
    }

    /**
     * The asset path of the description font.
     */
    public String getDescriptionFontPath() {
        return this.descriptionFontPath;
    }

    public List<WelcomePage<?>> getPages() {
        return this.pages;
    }

    /**
     * Whether back closes the intro at once instead of going to the previous page.
     */
    public boolean isBackSkipsIntro() {
        return this.backSkipsIntro;
    }

    /**
     * The animation resource played when the intro closes, or 0 for none.
     */
    public int getExitAnimationRes() {
        return this.exitAnimationRes;
    }

    public static class Builder {
        private String titleFontPath;
        private String descriptionFontPath;
        private final List<WelcomePage<?>> pages = new ArrayList<WelcomePage<?>>();
        private boolean backSkipsIntro;
        private int exitAnimationRes;

        // The pages are built by the activity that shows them, so the context is not kept.
        public Builder(Context context) {
        }

        /**
         * Sets the title font, a path in the app assets.
         */
        public Builder defaultTitleTypefacePath(String titleFontPath) {
            this.titleFontPath = titleFontPath;
            return this;
        }

        /**
         * Sets the description font, a path in the app assets.
         */
        public Builder defaultDescriptionTypefacePath(String descriptionFontPath) {
            this.descriptionFontPath = descriptionFontPath;
            return this;
        }

        /**
         * Adds a page; pages are shown in the order they are added.
         */
        public Builder page(WelcomePage<?> page) {
            this.pages.add(page);
            return this;
        }

        /**
         * Sets whether back closes the intro at once instead of going to the previous page.
         */
        public Builder backButtonSkips(boolean backSkipsIntro) {
            this.backSkipsIntro = backSkipsIntro;
            return this;
        }

        /**
         * Sets the animation resource played when the intro closes.
         */
        public Builder exitAnimation(int exitAnimationRes) {
            this.exitAnimationRes = exitAnimationRes;
            return this;
        }

        /**
         * Builds the configuration.
         */
        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(this);
        }
    }
}
