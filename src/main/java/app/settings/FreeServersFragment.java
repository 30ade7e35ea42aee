/*
 * Shows the free servers tab. onCreateView inflates the layout, finds the RecyclerView and calls
 * loadServers. loadServers decodes the JSON list stored under "freeServerPreferences" with Gson
 * and shows it through a ServerListAdapter. A row click goes through FreeServerPickListener, which
 * returns the row index to the calling activity. onAttach keeps the host activity in a field.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import app.model.Server;
import app.serverlist.ServerListAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FreeServersFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * The adapter shows this same list object, so loadServers refills it in place.
     */
    List<Server> servers = new ArrayList<>();
    ServerListAdapter adapter;
    android.support.v4.app.FragmentActivity activity;

    private void loadServers() {
        Gson gson = new Gson();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String serialized_list = prefs.getString("freeServerPreferences", "");
        // A missing or empty preference leaves the list as it was, which is empty on the first
        // load.
        if (serialized_list.length() > 0) {
            // Without the TypeToken's generic type, Gson would build plain maps rather than Server
            // objects.
            List<Server> s = gson.fromJson(serialized_list, new FreeServerTypeToken(this).getType());
            // The list is cleared first so a repeated load replaces the old entries instead of
            // adding to them.
            servers.clear();
            servers.addAll(s);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        adapter = new ServerListAdapter(getActivity(), servers);
        recyclerView.setAdapter(adapter);
        // Setting the listener after setAdapter is enough, because each ServerClickListener reads
        // adapter.listener only when clicked.
        adapter.setListener(new FreeServerPickListener(this));
    }

    public FreeServersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tab_fragment_1, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_free);
        // loadServers uses recyclerView, so it must run after the lookup above.
        loadServers();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast assumes the host activity is an AppCompatActivity; any other activity would
            // throw here.
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
