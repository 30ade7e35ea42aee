// Stand-in for the VPN engine's status hub (de.blinkt.openvpn.core), which no registry serves.
// The engine reports states and byte counts here; registered listeners hear them on the
// reporting (background) thread.
package de.blinkt.openvpn.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    // Sets, so a listener registered again (on every resume) is still called once.
    private static final Set<StateListener> stateListeners = new CopyOnWriteArraySet<>();

    private static final Set<ByteCountListener> byteCountListeners = new CopyOnWriteArraySet<>();

    private static long lastIn;

    private static long lastOut;

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void updateState(String state, String logMessage, ConnectionStatus level) {
        for (StateListener listener : stateListeners) {
            // Listeners always get resource id 0; the engine passes a string resource for the
            // state.
            listener.updateState(state, logMessage, 0, level);
        }
    }

    /**
     * Reports the totals of the current connection; the differences are taken against the
     * previous report. Totals lower than before belong to a new connection, so they count from 0.
     */
    public static void updateByteCount(long in, long out) {
        long diffIn;
        long diffOut;
        synchronized (VpnStatus.class) {
            if (in < lastIn || out < lastOut) {
                lastIn = 0;
                lastOut = 0;
            }
            diffIn = in - lastIn;
            diffOut = out - lastOut;
            lastIn = in;
            lastOut = out;
        }
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
