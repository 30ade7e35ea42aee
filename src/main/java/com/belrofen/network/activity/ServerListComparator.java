/*
 * Sorts the premium list. In fastest mode (orderMode below 1) it sorts by ascending ping with
 * unmeasured servers last; otherwise it sorts by country name.
 */
package com.belrofen.network.activity;

import app.model.Server;

import java.util.Comparator;

class ServerListComparator implements Comparator<Server> {
    final ServerListResponseListener owner;

    ServerListComparator(ServerListResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Server server, Server server2) {
        if (this.owner.splashActivity.orderMode < 1) {
            // Pings below 1 count as Long.MAX_VALUE. For example, pings 0 and 50 compare as
            // MAX_VALUE against 50, so the 50 ms server comes first.
            return Long.valueOf(server.getPing() < 1 ? Long.MAX_VALUE : server.getPing()).compareTo(Long.valueOf(server2.getPing() < 1 ? Long.MAX_VALUE : server2.getPing()));
        }
        return server.getCountry().compareTo(server2.getCountry());
    }
}
