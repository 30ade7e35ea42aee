/*
 * Turns the server-list JSON into stored lists for the rest of the app. It first reads the order
 * mode. It then builds a Server for the optional recommended config and for every free and premium
 * entry, by Base64-decoding each client config and taking the host and port from its lines, and
 * pings each host. The free, premium and combined lists are sorted or shuffled according to the
 * mode and saved as JSON in the default shared preferences. Finally the combined list, led by the
 * recommended server, goes to the splash activity, which then continues; a JSONException shows the
 * retry dialog instead.
 */
package com.belrofen.network.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.model.Server;

import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;
import com.google.gson.Gson;
import com.stealthcopter.networktools.Ping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServerListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final SplashActivity splashActivity;

    ServerListResponseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Holds at most one server, the recommended entry.
        ArrayList<Server> recommendedServers = new ArrayList<>();
        ArrayList<Server> allServers = new ArrayList<>();
        ArrayList<Server> freeServers = new ArrayList<>();
        ArrayList<Server> premiumServers = new ArrayList<>();
        try {
            // 0 = fastest first, 1 = random, 2 = any other order
            String order = response.getString("Order");
            // The comparators read orderMode when sorting, so it must be set here before any sort
            // below.
            if (order.equals("fastest")) {
                this.splashActivity.orderMode = 0;
            } else if (order.equals("random")) {
                this.splashActivity.orderMode = 1;
            } else {
                this.splashActivity.orderMode = 2;
            }
            String recommended = response.getString("Recommended Server");
            // A value of one character or less counts as no recommended server.
            if (!(recommended == null || recommended.length() <= 1)) {
                // The decoded text is a full client config whose lines give host and port.
                String config = new String(Base64.decode(recommended, Base64.DEFAULT));
                String[] lines = config.split("[\\r\\n]+");
                // Ping 0 and the fastest label mark this entry; DetailsActivity hides the ping row
                // for it.
                recommendedServers.add(new Server(AppConfig.fastestServerLabel, "", AppConfig.optimalLocationLabel, config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            // A missing or mistyped key throws JSONException, which abandons the whole response
            // and shows the retry dialog.
            JSONArray freeArray = response.getJSONArray("Free Servers");
            for (int i = 0; i < freeArray.length(); i++) {
                JSONObject entry = freeArray.getJSONObject(i);
                String config = new String(Base64.decode(entry.getString("vpn_client"), Base64.DEFAULT));
                String[] lines = config.split("[\\r\\n]+");
                freeServers.add(new Server(entry.getString("country_name"), entry.getString("country_code"), entry.getString("city"), config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            JSONArray premiumArray = response.getJSONArray("Premium Servers");
            for (int i = 0; i < premiumArray.length(); i++) {
                JSONObject entry = premiumArray.getJSONObject(i);
                String config = new String(Base64.decode(entry.getString("vpn_client"), Base64.DEFAULT));
                String[] lines = config.split("[\\r\\n]+");
                premiumServers.add(new Server(entry.getString("country_name"), entry.getString("country_code"), entry.getString("city"), config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            // Collections.sort is stable, so after the later sort, servers with equal ping or
            // country keep this random relative order.
            Collections.shuffle(freeServers);
            Collections.shuffle(premiumServers);
            // Measure the ping of every server while collecting them
            Iterator<Server> freeIterator = freeServers.iterator();
            while (freeIterator.hasNext()) {
                Server server = freeIterator.next();
                try {
                    // The pings run one after another with a 1000 ms timeout each, so ten
                    // unreachable hosts can add roughly ten seconds before the splash continues.
                    Ping ping = Ping.onAddress(server.getHost());
                    ping.setTimeOutMillis(1000);
                    server.setPing((long) ping.doPing().timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every server is added to the combined list whether or not its ping succeeded.
                allServers.add(server);
            }
            Iterator<Server> premiumIterator = premiumServers.iterator();
            while (premiumIterator.hasNext()) {
                Server server = premiumIterator.next();
                try {
                    Ping ping = Ping.onAddress(server.getHost());
                    ping.setTimeOutMillis(1000);
                    server.setPing((long) ping.doPing().timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                allServers.add(server);
            }
            // Random mode (1) keeps the shuffled order; the other modes sort by ping or country.
            // An empty list writes nothing, so any earlier stored value remains.
            if (freeServers.size() > 0) {
                if (this.splashActivity.orderMode != 1) {
                    Collections.sort(freeServers, new ServerComparator(this));
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                Gson gson = new Gson();
                edit.putString("freeServerPreferences", gson.toJson(freeServers));
                edit.apply();
            }
            if (premiumServers.size() > 0) {
                if (this.splashActivity.orderMode != 1) {
                    Collections.sort(premiumServers, new ServerListComparator(this));
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                Gson gson = new Gson();
                edit.putString("premiumServerPreferences", gson.toJson(premiumServers));
                edit.apply();
            }
            if (allServers.size() > 0) {
                // The combined list is shuffled again in random mode, so it does not simply list
                // the free servers ahead of the premium ones.
                if (this.splashActivity.orderMode == 1) {
                    Collections.shuffle(allServers);
                } else {
                    Collections.sort(allServers, new PingValidComparator(this));
                }
                if (recommendedServers.size() > 0) {
                    // The recommended server is inserted after sorting so it always comes first.
                    // It is stored only when there is at least one free or premium server.
                    allServers.add(0, recommendedServers.get(0));
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                Gson gson = new Gson();
                edit.putString("allServerPreferences", gson.toJson(allServers));
                edit.apply();
            }
            // The splash continues only on success; a JSON error offers Retry or Exit instead.
            this.splashActivity.servers.addAll(allServers);
            // This appends the list even when it is empty and then hands control back to the
            // splash activity.
            this.splashActivity.delayedStart();
        } catch (JSONException e) {
            e.printStackTrace();
            // The same dialog as for a network failure is used, so the user can retry the fetch or
            // exit.
            new ServerDownloadErrorListener(this.splashActivity).onErrorResponse(new com.android.volley.VolleyError(e));
        }
    }
}
