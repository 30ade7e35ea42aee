package com.belrofen.network.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.model.Server;

import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;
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
        ArrayList<Server> recommendedServers = new ArrayList<>();
        ArrayList<Server> allServers = new ArrayList<>();
        ArrayList<Server> freeServers = new ArrayList<>();
        ArrayList<Server> premiumServers = new ArrayList<>();
        try {
            // 0 = fastest first, 1 = random, 2 = any other order
            String order = response.getString("Order");
            if (order.equals("fastest")) {
                this.splashActivity.serverIndex = 0;
            } else if (order.equals("random")) {
                this.splashActivity.serverIndex = 1;
            } else {
                this.splashActivity.serverIndex = 2;
            }
            String recommended = response.getString("Recommended Server");
            // A value of length 0 or 1 counts as no recommended server.
            if (!(recommended == null || recommended.length() <= 1)) {
                // Flag 0 is Base64.DEFAULT; the decoded text is a full client config whose lines
                // give host and port.
                String config = new String(Base64.decode(recommended, 0));
                String[] lines = config.split("[\\r\\n]+");
                recommendedServers.add(new Server(AppConfig.fastestServerLabel, "", AppConfig.optimalLocationLabel, config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            JSONArray freeArray = response.getJSONArray("Free Servers");
            for (int i = 0; i < freeArray.length(); i++) {
                JSONObject entry = freeArray.getJSONObject(i);
                String config = new String(Base64.decode(entry.getString("vpn_client"), 0));
                String[] lines = config.split("[\\r\\n]+");
                freeServers.add(new Server(entry.getString("country_name"), entry.getString("country_code"), entry.getString("city"), config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            JSONArray premiumArray = response.getJSONArray("Premium Servers");
            for (int i = 0; i < premiumArray.length(); i++) {
                JSONObject entry = premiumArray.getJSONObject(i);
                String config = new String(Base64.decode(entry.getString("vpn_client"), 0));
                String[] lines = config.split("[\\r\\n]+");
                premiumServers.add(new Server(entry.getString("country_name"), entry.getString("country_code"), entry.getString("city"), config, Utils.getRemoteAddress(lines), Utils.getRemotePort(lines), 0L));
            }
            // Shuffling first means servers with equal sort keys end up in random order.
            Collections.shuffle(freeServers);
            Collections.shuffle(premiumServers);
            // Measure the ping of every server while collecting them
            Iterator it = freeServers.iterator();
            while (it.hasNext()) {
                Server server = (Server) it.next();
                try {
                    Ping ping = Ping.onAddress(server.getHost());
                    // Each ping waits up to 1000 ms and runs in sequence, so this loop can take
                    // about one second per server.
                    ping.setTimeOutMillis(1000);
                    server.setPing((long) ping.doPing().timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                allServers.add(server);
            }
            Iterator it2 = premiumServers.iterator();
            while (it2.hasNext()) {
                Server server = (Server) it2.next();
                try {
                    Ping ping = Ping.onAddress(server.getHost());
                    ping.setTimeOutMillis(1000);
                    server.setPing((long) ping.doPing().timeTaken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                allServers.add(server);
            }
            if (freeServers.size() > 0) {
                // Random mode keeps the shuffled order; other modes sort.
                if (!(this.splashActivity.serverIndex == 1)) {
                    Collections.sort(freeServers, new ServerComparator(this));
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                edit.putString("freeServerPreferences", gson.toJson((Object) freeServers));
                edit.apply();
            }
            if (premiumServers.size() > 0) {
                if (!(this.splashActivity.serverIndex == 1)) {
                    Collections.sort(premiumServers, new ServerListComparator(this));
                }
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                com.google.gson.Gson gson2 = new com.google.gson.Gson();
                edit2.putString("premiumServerPreferences", gson2.toJson((Object) premiumServers));
                edit2.apply();
            }
            // With no servers at all, nothing is written and older cached lists stay as they were.
            if (allServers.size() > 0) {
                if (this.splashActivity.serverIndex == 1) {
                    Collections.shuffle(allServers);
                } else {
                    Collections.sort(allServers, new PingValidComparator(this));
                }
                if (recommendedServers.size() > 0) {
                    // The recommended server is inserted after sorting so it always stays first.
                    allServers.add(0, recommendedServers.get(0));
                }
                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(this.splashActivity.getBaseContext()).edit();
                com.google.gson.Gson gson3 = new com.google.gson.Gson();
                edit3.putString("allServerPreferences", gson3.toJson((Object) allServers));
                edit3.apply();
            }
            // The splash continues only on success; a JSON error offers Retry or Exit instead.
            this.splashActivity.servers.addAll(allServers);
            this.splashActivity.delayedStart();
        } catch (JSONException e3) {
            e3.printStackTrace();
            new ServerDownloadErrorListener(this.splashActivity).onErrorResponse(new com.android.volley.VolleyError(e3));
        }
    }
}
