/*
 * Carries a card's title and ordered items, assembled by its Builder in the order addItem is
 * called. The builder's list is handed to the built card as is, so items added to the builder
 * after build also show up in that card.
 */
package app.about.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's title and its items, in order.
 */
public class CardInfo {

    private final String title;
    private final List<AboutItem> items;

    CardInfo(String title, List<AboutItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 0: the theme's default title colour.
     */
    public int getTitleColor() {
        return 0;
    }

    public List<AboutItem> getItems() {
        return items;
    }

    public static class Builder {
        private String title;
        private final List<AboutItem> items = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(AboutItem item) {
            this.items.add(item);
            return this;
        }

        public Builder addItem(AboutItem.Builder itemBuilder) {
            // The item is built right away, so later changes to the same item builder do not reach
            // this card.
            this.items.add(itemBuilder.build());
            return this;
        }

        public CardInfo build() {
            return new CardInfo(title, items);
        }
    }
}
