/*
 * Forwards a click on a server row to the adapter's selection listener. It passes the row's
 * adapter position at click time, not the position the row was bound at.
 */
package app.serverlist;

import android.view.View;

import app.serverlist.ServerListAdapter.ServerViewHolder;

class ServerClickListener implements View.OnClickListener {
    final ServerListAdapter adapter;
    final ServerListAdapter.ServerViewHolder holder;

    ServerClickListener(ServerListAdapter adapter, ServerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onServerSelected(this.holder.getAdapterPosition());
    }
}
