package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.k;
import android.support.v7.app.o;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ia;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import app.model.Server;
import app.serverlist.ServerListAdapter;
import b.b.c.p;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class PremiumServersFragment extends k {
    /**
     * Holds the premium server list stored as JSON under "premiumServerPreferences".
     */
    RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    List<Server> servers = new ArrayList<>();
    ServerListAdapter adapter;
    android.support.v4.app.n activity;

    private void loadServers() {
        p gson = new p();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(i());
        String serialized_list = prefs.getString("premiumServerPreferences", "");
        // An empty or absent entry leaves the list as is, showing an empty list on first load.
        if (serialized_list.length() > 0) {
            List<Server> s = gson.a(serialized_list, new PremiumServerTypeToken(this).b());
            servers.clear();
            servers.addAll(s);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(i(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a vertical divider between rows.
        recyclerView.a(new ia(recyclerView.getContext(), 1));

        adapter = new ServerListAdapter(b(), servers);
        recyclerView.setAdapter(adapter);
        // Set after creating the adapter; a click before this would find no listener.
        adapter.setListener(new PremiumServerPickListener(this));
    }

    public PremiumServersFragment() {
        // Required empty public constructor
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tab_fragment_2, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_premium);
        loadServers();
        return v;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof Activity) {
            // The cast assumes the host activity is of type o; any other activity would throw
            // here.
            this.activity = (o) context;
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }
}
