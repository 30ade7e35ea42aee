// A stand-in for the Ping of the network-tools library (com.stealthcopter.networktools), which
// can't be had here. It times a reachability check of one host.
package com.stealthcopter.networktools;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {
    private final InetAddress address;
    private int timeoutMs = 1000;

    private Ping(InetAddress address) {
        this.address = address;
    }

    /**
     * Resolves the host; an unknown host throws.
     */
    public static Ping onAddress(String host) throws UnknownHostException {
        return new Ping(InetAddress.getByName(host));
    }

    /**
     * Sets the time limit of the check in milliseconds.
     */
    public Ping setTimeOutMillis(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /**
     * Checks whether the host is reachable within the limit and times the check.
     */
    public PingResult doPing() {
        long start = System.nanoTime();
        boolean reachable;
        try {
            // The library first tries the system ping command; this stub uses only isReachable.
            reachable = this.address.isReachable(this.timeoutMs);
        } catch (IOException exception) {
            reachable = false;
        }
        float timeMs = (System.nanoTime() - start) / 1000000f;
        return new PingResult(timeMs, reachable);
    }

    public static class PingResult {
        // The time of the check in milliseconds.
        public float timeTaken;
        public boolean isReachable;

        PingResult(float timeMs, boolean reachable) {
            this.timeTaken = timeMs;
            this.isReachable = reachable;
        }
    }
}
