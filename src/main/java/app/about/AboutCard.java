/*
 * Builds a card showing an optional title above a vertical RecyclerView of about items. setUp
 * inflates the card layout into this view, creates an empty list and hands it to a CardAdapter.
 * addItems later appends to that same list and refreshes the adapter, so items show in the order
 * they were added. A title colour of 0 and a theme background colour of 0 each mean that no colour
 * is set.
 */
package app.about;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.about.adapter.CardAdapter;
import app.about.model.AboutItem;
import app.about.util.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

final class AboutCard extends RelativeLayout {

    private List<AboutItem> items;
    private CardAdapter adapter;

    AboutCard(Context context, String title, int titleColor) {
        super(context);
        setUp(context, title, titleColor);
    }

    private void setUp(Context context, String title, int titleColor) {
        inflate(getContext(), LayoutRes.ea_card_list, this);
        items = new ArrayList<>();
        adapter = new CardAdapter(context, items);

        RecyclerView recyclerView = (RecyclerView) findViewById(IdRes.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        TextView card_title = (TextView) findViewById(IdRes.card_title);
        // A titleColor of 0 picks the theme default, and any other value, such as 0xFF2196F3, is
        // used as it is, so fully transparent black cannot be requested.
        card_title.setTextColor(titleColor == 0 ? ThemeUtils.getDefaultTitleColor(context) : titleColor);
        // A null title removes the title view from the layout, while an empty string keeps it
        // shown.
        if (title == null)
            card_title.setVisibility(GONE);
        else
            card_title.setText(title);

        // Optional card background colour from the theme; 0 means none is set
        int cardBackColor = ThemeUtils.getThemeColor(context, "aboutCardBackground");
        if (cardBackColor != 0) {
            CardView cardView = (CardView) findViewById(IdRes.card_view);
            cardView.setCardBackgroundColor(cardBackColor);
        }
    }

    /**
     * Appends and keeps duplicates, and notifyDataSetChanged then redraws the whole list. A null
     * list makes addAll throw NullPointerException.
     */
    void addItems(List<AboutItem> items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
