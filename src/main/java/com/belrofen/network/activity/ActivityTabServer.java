/*
 * Lists the server locations saved by the splash step. It reads the JSON array stored under
 * "allServerPreferences" in the default shared preferences and parses it into Server objects with
 * Gson. The servers are shown in a vertical RecyclerView with dividers, and a ServerSelectListener
 * handles the user's pick. A Free/Premium tab bar and a pager are linked to each other in both
 * directions but are then hidden, so only the single combined list is visible.
 */
package com.belrofen.network.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import app.model.Server;
import app.serverlist.ServerListAdapter;
import app.serverlist.TabPagerAdapter;

import com.belrofen.network.util.Utils;
import com.google.gson.Gson;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabServer extends AppCompatActivity {
    ServerListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * loadServers fills this list in place, and the adapter is handed this same list object.
     */
    List<Server> servers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab_server);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("Server Locations");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab freeTab = tabLayout.newTab();
        freeTab.setText("Free");
        tabLayout.addTab(freeTab);
        TabLayout.Tab premiumTab = tabLayout.newTab();
        premiumTab.setText("Premium");
        tabLayout.addTab(premiumTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The tab bar and pager stay wired up but hidden; the combined recycler list below is what
        // the user sees.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        Utils.loadBannerAd(this, (LinearLayout) findViewById(R.id.AdBannerContainer), true, false);
        // The recycler view must be looked up before loadServers runs, because loadServers uses it
        // straight away.
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadServers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void loadServers() {
        Gson gson = new Gson();
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("allServerPreferences", "");
        // An empty or missing preference skips parsing entirely, leaving the list empty so the
        // screen shows no rows.
        if (string.length() > 0) {
            // The token's type tells Gson to build a List of Server rather than generic maps,
            // which a plain class literal cannot express.
            List<Server> list = gson.fromJson(string, new ServerListTypeToken(this).getType());
            // Clearing before adding makes a repeated load replace the contents rather than append
            // duplicates.
            this.servers.clear();
            this.servers.addAll(list);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        this.adapter = new ServerListAdapter(this, this.servers);
        this.recyclerView.setAdapter(this.adapter);
        // The selection listener is attached after the adapter is set on the view; taps on rows
        // are handled by it.
        this.adapter.setListener(new ServerSelectListener(this));
    }
}
