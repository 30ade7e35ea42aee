/*
 * Orders the combined server list. In fastest mode (orderMode below 1) it sorts by ascending ping
 * with unmeasured servers (ping below 1) last; in any other mode it sorts by country name.
 */
package com.belrofen.network.activity;

import app.model.Server;

import java.util.Comparator;

class PingValidComparator implements Comparator<Server> {
    final ServerListResponseListener owner;

    PingValidComparator(ServerListResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Server server, Server server2) {
        if (this.owner.splashActivity.orderMode < 1) {
            // Servers without a measured ping are placed last
            if (server.getPing() < 1) {
                // Two unmeasured servers are equal.
                return server2.getPing() < 1 ? 0 : 1;
            }
            if (server2.getPing() < 1) {
                return -1;
            }
            // Example: pings 40 and 120 put 40 first, while pings 0 and 35 put 35 first because of
            // the checks above.
            return Long.valueOf(server.getPing()).compareTo(Long.valueOf(server2.getPing()));
        }
        // Country names compare as plain strings, so the ordering is case-sensitive.
        return server.getCountry().compareTo(server2.getCountry());
    }
}
