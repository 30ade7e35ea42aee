// Stand-in for the VPN engine's service (de.blinkt.openvpn.core), which no registry serves; a
// VPN tunnel is a device, so this is a plain stand-in. Started with a server's client config, it
// opens a TCP connection to the config's remote host and port, reports CONNECTED or AUTH_FAILED
// through VpnStatus, reports that connection's byte counts every 2 s, and on stop closes it and
// reports that no process is running.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class OpenVPNService extends Service {
    public static final String EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG";

    private static final int CONNECT_TIMEOUT_MS = 4000;

    private static final long REPORT_INTERVAL_MS = 2000;

    private static final String UNITS = "KMGTPE";

    private final IOpenVPNServiceInternal.Stub binder = new ServiceBinder();

    // The open (or opening) connection; guarded by this service.
    private Connection connection;

    /**
     * Formats a byte count with 1024-based units and one decimal, for example "1.5 KB"; counts
     * under 1 KB are whole bytes ("512 B"). With speed, "/s" is appended. The resources are not
     * needed.
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        // The engine gives speeds in bits with 1000-based units and localized strings from res;
        // this stub keeps bytes, 1024 and "/s".
        String suffix = speed ? "/s" : "";
        if (bytes < 1024) {
            return bytes + " B" + suffix;
        }
        double value = bytes;
        int exp = 0;
        while (value >= 1024 && exp < UNITS.length()) {
            value /= 1024;
            exp++;
        }
        return String.format(Locale.US, "%.1f %cB%s", value, UNITS.charAt(exp - 1), suffix);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String config = intent == null ? null : intent.getStringExtra(EXTRA_CONFIG);
        if (config != null) {
            startConnection(config);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        stopConnection();
        super.onDestroy();
    }

    private synchronized void startConnection(String config) {
        // A new start replaces the old connection without reporting it as stopped.
        if (this.connection != null) {
            this.connection.close();
        }
        this.connection = new Connection(config);
        Thread thread = new Thread(this.connection, "vpn-connection");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Closes the current connection and reports that no process is running; does nothing (and
     * reports nothing) when there is no connection.
     */
    private synchronized void stopConnection() {
        if (this.connection != null) {
            this.connection.close();
            this.connection = null;
            VpnStatus.updateState("No process running", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    /**
     * Reports a state of the given connection only while it is the current one; an ending state
     * also makes it no longer current. States are reported under the lock so they keep their order.
     */
    private synchronized boolean report(Connection source, String state, ConnectionStatus level, boolean ending) {
        if (this.connection != source) {
            return false;
        }
        if (ending) {
            this.connection = null;
        }
        VpnStatus.updateState(state, "", level);
        return true;
    }

    /**
     * Returns the host and port of the first uncommented "remote HOST PORT" line, or null.
     */
    private static InetSocketAddress parseRemote(String config) {
        for (String line : config.split("[\\r\\n]+")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#")) {
                continue;
            }
            String[] fields = trimmed.split("\\s+");
            if (fields.length >= 3 && fields[0].equals("remote")) {
                try {
                    return InetSocketAddress.createUnresolved(fields[1], Integer.parseInt(fields[2]));
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private class ServiceBinder extends IOpenVPNServiceInternal.Stub {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            stopConnection();
            return true;
        }
    }

    private class Connection implements Runnable {
        private final String config;

        private final Socket socket = new Socket();

        private final Timer timer = new Timer("vpn-bytecount", true);

        private volatile long bytesIn;

        private volatile boolean closed;

        Connection(String config) {
            this.config = config;
        }

        void close() {
            this.closed = true;
            this.timer.cancel();
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            InetSocketAddress remote = parseRemote(this.config);
            try {
                if (remote == null) {
                    throw new IOException("no remote line in the config");
                }
                this.socket.connect(new InetSocketAddress(remote.getHostString(), remote.getPort()), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                close();
                // Any connect failure is reported as AUTH_FAILED here; the engine reports that
                // only when the server rejects the credentials.
                report(this, "AUTH_FAILED", ConnectionStatus.LEVEL_AUTH_FAILED, true);
                return;
            }
            if (!report(this, "CONNECTED", ConnectionStatus.LEVEL_CONNECTED, false)) {
                close();
                return;
            }
            this.timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!closed) {
                        // The stand-in sends nothing through the tunnel, so out stays 0.
                        VpnStatus.updateByteCount(bytesIn, 0L);
                    }
                }
            }, REPORT_INTERVAL_MS, REPORT_INTERVAL_MS);
            try {
                InputStream input = this.socket.getInputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    this.bytesIn += count;
                }
            } catch (IOException e) {
                // Closed by a stop, or the connection broke.
            }
            // When the remote side ended the connection (not a stop), the tunnel is gone.
            close();
            report(this, "No process running", ConnectionStatus.LEVEL_NOTCONNECTED, true);
        }
    }
}
