package app.about.model;

/**
 * One row of an about card.
 */
public abstract class AboutItem {

    /**
     * Builds an item; a card builder takes either the item or its builder.
     */
    public abstract static class Builder {
        /**
         * Each subclass builder narrows the return to its own item type.
         */
        public abstract AboutItem build();
    }
}
