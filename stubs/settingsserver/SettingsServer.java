// Stand-in for the app's settings server, which can't be had here. A tiny HTTP server on
// 127.0.0.1:8089 that serves the sample settings file app_setting.json (next to this class on the
// classpath). Its server configs point at this same port, so the VPN stand-in can connect to it;
// a connection that sends no request is simply held open.
package settingsserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class SettingsServer {
    private static final int PORT = 8089;

    private static final String PATH = "/app_setting.json";

    private static final String URL = "http://127.0.0.1:" + PORT + PATH;

    private static ServerSocket serverSocket;

    private static byte[] settings;

    private SettingsServer() {
    }

    /**
     * Starts the server once and returns the URL of the settings JSON. When the port is already
     * taken (by a server started from another class loader in this process), that one is used.
     */
    public static synchronized String start() {
        if (serverSocket != null) {
            return URL;
        }
        try {
            settings = readSettings();
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
            serverSocket = socket;
        } catch (BindException e) {
            return URL;
        } catch (IOException e) {
            throw new IllegalStateException("settings server could not start", e);
        }
        startThread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "settings-server");
        return URL;
    }

    private static byte[] readSettings() throws IOException {
        InputStream input = SettingsServer.class.getResourceAsStream("app_setting.json");
        if (input == null) {
            throw new IOException("app_setting.json is not on the classpath");
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    private static void startThread(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                startThread(new Runnable() {
                    @Override
                    public void run() {
                        handle(client);
                    }
                }, "settings-server-client");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers one request: the settings file for GET of its path, 404 otherwise. Then closes.
     */
    private static void handle(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            // Skip the headers up to the blank line.
            String header = reader.readLine();
            while (header != null && header.length() > 0) {
                header = reader.readLine();
            }
            String[] parts = requestLine.split(" ");
            String path = parts.length > 1 ? parts[1] : "";
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            boolean found = parts[0].equals("GET") && path.equals(PATH);
            byte[] body = found ? settings : "Not Found".getBytes(StandardCharsets.UTF_8);
            String head = (found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\n"
                    + "Content-Type: " + (found ? "application/json; charset=utf-8" : "text/plain") + "\r\n"
                    + "Content-Length: " + body.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            OutputStream output = client.getOutputStream();
            output.write(head.getBytes(StandardCharsets.ISO_8859_1));
            output.write(body);
            output.flush();
        } catch (IOException e) {
            // The client went away.
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
