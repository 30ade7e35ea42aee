package com.belrofen.network.activity;

import app.model.Server;

import java.util.Comparator;

class ServerComparator implements Comparator<Server> {
    final ServerListResponseListener owner;

    ServerComparator(ServerListResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Server server, Server server2) {
        // Modes 0 (fastest) sort by ping, unmeasured (below 1) last; any other mode sorts by
        // country name.
        if (this.owner.splashActivity.orderMode < 1) {
            return Long.valueOf(server.getPing() < 1 ? Long.MAX_VALUE : server.getPing()).compareTo(Long.valueOf(server2.getPing() < 1 ? Long.MAX_VALUE : server2.getPing()));
        }
        return server.getCountry().compareTo(server2.getCountry());
    }
}
