/*
 * Holds a header row's text and icon, fixed once built; its Builder collects both, and either one
 * left unset stays null. CardAdapter shows the icon as a drawable and the text as the row's title.
 */
package app.about.model;

import android.graphics.drawable.Drawable;

/**
 * A header row: an icon beside a text.
 */
public class HeaderAboutItem extends AboutItem {

    private final String text;
    private final Drawable icon;

    HeaderAboutItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public static class Builder extends AboutItem.Builder {
        private String text;
        private Drawable icon;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public HeaderAboutItem build() {
            return new HeaderAboutItem(text, icon);
        }
    }
}
