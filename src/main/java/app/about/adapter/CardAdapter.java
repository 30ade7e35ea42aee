/*
 * Binds a card's list of AboutItem into rows, choosing per item between a header layout and a
 * normal layout. getItemViewType returns the layout resource itself, onCreateViewHolder inflates
 * that same resource, and onBindViewHolder fills the holder's views according to the item's class,
 * so these three methods must stay in step when a new kind of row is added.
 */
package app.about.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.about.ColorRes;
import app.about.IdRes;
import app.about.LayoutRes;
import app.about.model.AboutItem;
import app.about.model.HeaderAboutItem;
import app.about.model.NormalAboutItem;

import java.util.List;

/**
 * Shows a card's items: headers and normal rows, each with its own layout.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ItemHolder> {

    /**
     * Used both for inflating rows and for resolving the text colours.
     */
    private final Context context;
    /**
     * Held as given, not copied; after changing it the adapter has to be notified for the rows to
     * follow.
     */
    private final List<AboutItem> items;

    public CardAdapter(Context context, List<AboutItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout doubles as the view type.
        return items.get(position) instanceof HeaderAboutItem ? LayoutRes.ea_header_about_item : LayoutRes.ea_normal_about_item;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so no lookup table between type and
        // layout is needed.
        return new ItemHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AboutItem item = items.get(position);
        // Every bind sets colours, texts and the listener anew, so a recycled holder keeps nothing
        // from its previous item.
        holder.title.setTextColor(ContextCompat.getColor(context, ColorRes.about_primary_text_color_light));
        if (item instanceof HeaderAboutItem) {
            HeaderAboutItem header = (HeaderAboutItem) item;
            holder.icon.setImageDrawable(header.getIcon());
            holder.title.setText(header.getText());
        } else {
            // Any item that is not a header is cast here, so only these two item kinds can be
            // shown.
            NormalAboutItem normal = (NormalAboutItem) item;
            holder.icon.setImageResource(normal.getIconRes());
            holder.title.setText(normal.getTitle());
            holder.subtitle.setText(normal.getSubtitle());
            holder.subtitle.setTextColor(ContextCompat.getColor(context, ColorRes.about_secondary_text_color_light));
            // Headers get no listener; since each view type has its own holders, a header row
            // never inherits one from a normal row.
            holder.itemView.setOnClickListener(normal.getOnClickListener());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        // null in a header
        final TextView subtitle;

        ItemHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(IdRes.icon);
            this.title = (TextView) view.findViewById(IdRes.title);
            this.subtitle = (TextView) view.findViewById(IdRes.subtitle);
        }
    }
}
