// Stand-in for the app's settings server, which can't be had here. A tiny HTTP server on
// 127.0.0.1:8089 that serves the sample settings file app_setting.json (next to this class on the
// classpath). Its server configs point at this same port, so the VPN stand-in can connect to it;
// a connection that sends no request is simply held open.
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class SettingsServer {
    private static final int PORT = 8089;

    private static final String PATH = "/app_setting.json";

    private static final String URL = "http://127.0.0.1:" + PORT + PATH;

    private static HttpServer server;

    private SettingsServer() {
    }

    /**
     * Starts the server once and returns the URL of the settings JSON. When the port is already
     * taken (by a server started from another class loader in this process), that one is used.
     */
    public static synchronized String start() {
        if (server != null) {
            return URL;
        }
        try (InputStream input = SettingsServer.class.getResourceAsStream("app_setting.json")) {
            final byte[] settings = input.readAllBytes();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.createContext(PATH, exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, settings.length);
                try (OutputStream output = exchange.getResponseBody()) {
                    output.write(settings);
                }
            });
            server.start();
        } catch (BindException e) {
            return URL;
        } catch (IOException e) {
            throw new IllegalStateException("settings server could not start", e);
        }
        return URL;
    }
}
