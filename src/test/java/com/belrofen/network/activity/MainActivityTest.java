/*
 * Runs the main screen against real tunnel attempts on loopback. Each connecting test saves
 * servers whose config points at a local listening socket, clicks Connect, starts the requested
 * OpenVPNService under Robolectric and hands its binder to the activity. It then polls the main
 * looper until the button text settles. Other tests serve a settings document from a local HTTP
 * server to drive the update dialogs, or check the intro, the back presses and the busy state.
 * setUp and tearDown share the socket, service, HTTP server and started activities, and reset the
 * static VPN state that the tests change.
 */
package com.belrofen.network.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.model.Server;

import com.belrofen.network.util.AppConfig;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.VpnApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPreferences prefs;
    private ServerSocket port;
    private ServiceController<OpenVPNService> vpn;
    private HttpServer http;
    private final List<MainActivity> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Every test starts with the settings served by the helper server; serveSettings later
        // points the URL at its own server.
        AppConfig.settingsUrl = settingsserver.SettingsServer.start();
        // Port 0 picks a free port, and the backlog of 5 lets pending connections queue; the saved
        // remote line points here, so a test can accept the tunnel's connection.
        port = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        save(server("Frankfurt", port.getLocalPort()));
        // Marks the intro as already seen, so only the intro test expects IntroActivity to start.
        prefs.edit().putBoolean("firstStart", false).commit();
    }

    @After
    public void tearDown() throws Exception {
        // VpnStatus holds listeners statically, so each activity made by start is removed; the
        // service, HTTP server, byte counts and connected flag are reset for the same reason.
        for (MainActivity a : started) {
            VpnStatus.removeStateListener(a);
            VpnStatus.removeByteCountListener(a);
        }
        if (vpn != null) vpn.destroy();
        if (http != null) http.stop(0);
        VpnStatus.updateByteCount(0, 0);
        VpnApplication.connected = false;
        port.close();
    }

    static Server server(String city, int p) {
        return new Server("Germany", "DE", city, "client\n# " + city + "\nremote 127.0.0.1 " + p + "\n", "127.0.0.1", "" + p, 5);
    }

    void save(Server... s) {
        // Stores the servers as one Gson JSON list; commit writes synchronously, so the activity
        // built next reads it.
        prefs.edit().putString("allServerPreferences", new Gson().toJson(Arrays.asList(s))).commit();
    }

    MainActivity start() {
        // Records each activity so tearDown can unregister it from VpnStatus.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        started.add(a);
        return a;
    }

    /**
     * The tunnel and the HTTP fetch answer on other threads in real time, so this alternates
     * main-looper runs with 20 ms sleeps and fails with timed out after about 8 seconds.
     */
    static void poll(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    // Clicks Connect, then does the host's part: runs the started service and hands its binder over.
    void connect(MainActivity a, String expectedText) throws Exception {
        // Clears earlier start records, so the intent read below is the one this click started.
        shadowOf(app).clearStartedServices();
        a.connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedService();
        // startCommand gets flags 0 and start id 1, as for a first start.
        vpn = Robolectric.buildService(OpenVPNService.class, intent).create().startCommand(0, 1);
        // Robolectric only records bind requests, so the first recorded connection is handed the
        // service's binder here.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceConnected(new ComponentName(app, OpenVPNService.class), vpn.get().onBind(intent));
        // The expected text tells the outcome apart: Disconnect once connected, Connect once the
        // attempt has failed.
        poll(() -> text(a.connectButton).equals(expectedText));
    }

    AlertDialog dialog(int i) {
        // Index i counts dialogs in the order they were shown during this test.
        return (AlertDialog) ShadowDialog.getShownDialogs().get(i);
    }

    // Dialog buttons report their clicks through the main looper.
    void click(int dialog, int button) {
        dialog(dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void serveSettings(String entries) throws Exception {
        // Builds one object keyed by the app's package name that holds the given entries, e.g.
        // entries {"a":"1"} give the body {"<package>":[{"a":"1"}]}.
        byte[] body = ("{\"" + app.getPackageName() + "\":[" + entries + "]}").getBytes("UTF-8");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context at / answers every path, so the /s.json in the URL is served too; each reply
        // sends the same body with its exact length.
        http.createContext("/", x -> {
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        http.start();
        AppConfig.settingsUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/s.json";
    }

    @Test
    public void introOnFirstStartOnly() {
        // Without the flag the app counts as newly installed; the first start must open the intro,
        // and the second must open nothing.
        prefs.edit().remove("firstStart").commit();
        start();
        assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        start();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void connectShowsConnectedUiDetailsBannerAndSpeed() throws Exception {
        MainActivity a = start();
        connect(a, "Disconnect");
        assertTrue(VpnApplication.connected);
        // Reaching the connected state starts the details screen with the current server inside
        // its bundle.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        List<?> servers = (List<?>) details.getBundleExtra("BUNDLE").getSerializable("ArrayList");
        assertEquals("Frankfurt", ((Server) servers.get(0)).getCity());
        assertEquals(View.VISIBLE, a.findViewById(R.id.AdBannerContainer).getVisibility());
        VpnStatus.updateByteCount(0, 0);
        // As on the details screen, totals of 4096 and 2048 after zeroing show as 2.0 and 1.0
        // KB/s.
        VpnStatus.updateByteCount(4096, 2048);
        assertEquals("↓: 2.0 KB/s", text(a.downloadSpeedText));
        assertEquals("↑: 1.0 KB/s", text(a.uploadSpeedText));
    }

    @Test
    public void disconnectStopsTunnel() throws Exception {
        MainActivity a = start();
        connect(a, "Disconnect");
        // The tunnel has connected to the local socket; the 3 second read timeout keeps the read
        // below from hanging.
        Socket peer = port.accept();
        peer.setSoTimeout(3000);
        a.connectButton.performClick();
        // Clicking while connected asks for confirmation first; its positive button disconnects,
        // and a read of -1 means the service closed its end of the socket.
        click(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(-1, peer.getInputStream().read());
        assertEquals("Connect", text(a.connectButton));
        assertFalse(VpnApplication.connected);
    }

    @Test
    public void pickedServerIsShownAndReconnected() throws Exception {
        Server tokyo = server("Tokyo", port.getLocalPort());
        save(server("Frankfurt", port.getLocalPort()), tokyo);
        MainActivity a = start();
        connect(a, "Disconnect");
        // Drops the details-screen start, so the next read sees only the picker.
        shadowOf(app).getNextStartedActivity();
        a.serverLayout.performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityTabServer.class.getName(), pick.getComponent().getClassName());
        // -1 is RESULT_OK; the picker returns index 1, Tokyo, which must be saved, shown and
        // connected to at once, as the new service intent's config proves.
        shadowOf(a).receiveResult(pick, -1, new Intent().putExtra("serverIndex", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("currentServerIndex", 0));
        assertEquals("Tokyo", text(a.cityText));
        assertEquals("Connecting…", text(a.connectButton));
        assertEquals(tokyo.getConfig(), shadowOf(app).getNextStartedService().getStringExtra(OpenVPNService.EXTRA_CONFIG));
    }

    @Test
    public void updatePromptsOpenStoreAndExit() throws Exception {
        // download_another_app true with package x.y and version 7 leads to two dialogs: dialog 0
        // offers the other app, and dialog 1 offers this app's update.
        serveSettings("{\"download_another_app\":\"true\",\"package\":\"x.y\",\"update_new_app_version\":\"7\"}");
        MainActivity a = start();
        poll(() -> ShadowDialog.getShownDialogs().size() == 2);
        click(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=x.y", shadowOf(app).getNextStartedActivity().getDataString());
        click(1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // The negative button of the update dialog leaves the app.
        click(1, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity a = start();
        a.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing the looper clock 2.1 seconds lets the two-second window lapse, so the next
        // press only shows the prompt again and the third one finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closedPortFailsWithToastAndDisconnectedUi() throws Exception {
        // Binding and then closing a socket yields a port with no listener, so the tunnel's
        // connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        save(server("Tokyo", closed.getLocalPort()));
        MainActivity a = start();
        connect(a, "Connect");
        assertEquals("Authentication failed, please choose another server", ShadowToast.getTextOfLatestToast());
        assertFalse(VpnApplication.connected);
    }

    @Test
    public void exitStateDisconnectsWithoutToast() throws Exception {
        MainActivity a = start();
        connect(a, "Disconnect");
        // An EXITING not-connected state resets the UI as a failure does, but it must show no
        // toast.
        VpnStatus.updateState("EXITING", "", de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NOTCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connect", text(a.connectButton));
        assertFalse(VpnApplication.connected);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void secondConnectedDoesNotReopenDetails() throws Exception {
        MainActivity a = start();
        connect(a, "Disconnect");
        shadowOf(app).getNextStartedActivity();
        // A repeated connected state must not start the details screen a second time.
        VpnStatus.updateState("CONNECTED", "", de.blinkt.openvpn.core.ConnectionStatus.LEVEL_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updatePromptOnlyAboveVersionSix() throws Exception {
        // Versions 6, 7 and v8: only 7 is expected to prompt, since 6 is not above six and v8 is
        // not a plain number.
        serveSettings("{\"download_another_app\":\"false\",\"update_new_app_version\":\"6\"},{\"download_another_app\":\"false\",\"update_new_app_version\":\"7\"},{\"download_another_app\":\"false\",\"update_new_app_version\":\"v8\"}");
        start();
        poll(() -> ShadowDialog.getShownDialogs().size() > 0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pleaseWaitWhileConnecting() {
        MainActivity a = start();
        // No service is run after this click, so the activity stays in its connecting state.
        a.connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the server list while connecting must show the wait message and start no
        // activity.
        a.serverLayout.performClick();
        TextView message = dialog(0).findViewById(android.R.id.message);
        assertEquals("Please wait until connecting process finished", text(message));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
