/*
 * Holds one normal row's title, subtitle, icon resource and click listener, all fixed once built.
 * The Builder collects them with chained setters; a value never set stays null, or 0 for the icon.
 * CardAdapter puts the listener on the whole row and loads the icon through its resource id.
 */
package app.about.model;

import android.content.Context;
import android.view.View;

/**
 * A row with an icon, a title and a subtitle; a click runs its listener.
 */
public class NormalAboutItem extends AboutItem {

    private final String title;
    private final String subtitle;
    private final int iconRes;
    private final View.OnClickListener onClickListener;

    /**
     * Package-private, so rows are made only through the Builder.
     */
    NormalAboutItem(String title, String subtitle, int iconRes, View.OnClickListener onClickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder extends AboutItem.Builder {
        private String title;
        private String subtitle;
        private int iconRes;
        private View.OnClickListener onClickListener;

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        @Override
        public NormalAboutItem build() {
            // Each call makes a new item from the current values, so one builder can yield several
            // rows.
            return new NormalAboutItem(title, subtitle, iconRes, onClickListener);
        }
    }
}
