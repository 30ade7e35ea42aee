// A stand-in for the ping library that the first commit calls as b.e.a.b_2, which can't be had
// here. It times a reachability check of one host.
package b.e.a;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class b_2 {
    private final InetAddress address;
    private int timeoutMs = 1000;

    private b_2(InetAddress address) {
        this.address = address;
    }

    /**
     * Resolves the host; an unknown host throws.
     */
    public static b_2 a(String host) throws UnknownHostException {
        return new b_2(InetAddress.getByName(host));
    }

    /**
     * Sets the time limit of the check in milliseconds.
     */
    public b_2 a(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /**
     * Checks whether the host is reachable within the limit and times the check.
     */
    public Result a() {
        long start = System.nanoTime();
        boolean reachable;
        try {
            reachable = this.address.isReachable(this.timeoutMs);
        } catch (IOException exception) {
            reachable = false;
        }
        float timeMs = (System.nanoTime() - start) / 1000000f;
        return new Result(timeMs, reachable);
    }

    public static class Result {
        // The time of the check in milliseconds.
        public float d;
        public boolean reachable;

        Result(float timeMs, boolean reachable) {
            this.d = timeMs;
            this.reachable = reachable;
        }
    }
}
