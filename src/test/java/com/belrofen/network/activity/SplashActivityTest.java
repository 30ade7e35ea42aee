/*
 * Covers the splash screen's server download. A full run against the local settings server saves
 * the sorted lists and opens the main screen, and a failing request offers a retry dialog. Other
 * tests cover the comparators under two order modes, a random order taken from a response, and the
 * helpers that read the remote host and port from a config. waitFor pumps the main looper while
 * background requests finish, and saved reads the lists back from default shared preferences.
 */
package com.belrofen.network.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.TextView;
import app.model.Server;
import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;
import com.google.gson.Gson;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.json.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for each test, so this holds the URL from before the test changes
     * it, and restore puts it back.
     */
    private final String settingsUrl = AppConfig.settingsUrl;

    @After
    public void restore() {
        AppConfig.settingsUrl = settingsUrl;
    }

    /**
     * Each round advances the looper clock by 100 ms so delayed posts run, then sleeps 20 ms of
     * real time; the wait fails after 20 seconds.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static List<Server> saved(SplashActivity a, String key) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(a);
        // Parses the JSON list stored under the key, using the type from ServerListTypeToken.
        return new Gson().fromJson(p.getString(key, ""), new ServerListTypeToken(a).getType());
    }

    @Test
    public void startDownloadsSavesListsAndOpensMain() throws Exception {
        AppConfig.settingsUrl = SettingsServer.start();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped, since a second read
        // would return the next one.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
        List<Server> all = saved(a, "allServerPreferences");
        // The expected list has five servers with the fastest-server entry first, two free and two
        // premium, and the activity's own list must hold the same order.
        assertEquals(5, all.size());
        assertEquals(AppConfig.fastestServerLabel, all.get(0).getCountry());
        assertEquals(2, saved(a, "freeServerPreferences").size());
        assertEquals(2, saved(a, "premiumServerPreferences").size());
        assertEquals(names(all), names(a.servers));
    }

    @Test
    public void failedDownloadShowsDialogAndRetryDownloadsAgain() throws Exception {
        int port;
        // Binding and then closing gives a port with nothing listening, so the download fails
        // quickly.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        AppConfig.settingsUrl = "http://127.0.0.1:" + port + "/app_setting.json";
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("Error while trying to download server data, retry?",
                ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) first).getButton(-1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertFalse(first.isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A list without its keys offers the same choice.
        new ServerListResponseListener(a).onResponse(new JSONObject());
        assertNotSame(second, ShadowDialog.getLatestDialog());
        assertEquals("Error while trying to download server data, retry?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    private static Server server(String country, long ping) {
        return new Server(country, "", "", "", "", "", ping);
    }

    private static String names(List<Server> list) {
        String names = "";
        for (Server s : list) {
            names += s.getCountry();
        }
        return names;
    }

    @Test
    public void orderModesAndUnmeasuredPings() throws Exception {
        // Built but not set up, so no download runs and the listener can be fed by hand.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).get();
        ServerListResponseListener l = new ServerListResponseListener(a);
        // Pings are B 0, C 30 and A 10. In mode 0 every comparator gives A C B: measured pings
        // rise (10, 30) and the unmeasured 0 comes last.
        List<Server> list = new ArrayList<>(List.of(server("B", 0), server("C", 30), server("A", 10)));
        a.orderMode = 0;
        for (Comparator<Server> c : List.of(new PingValidComparator(l), new ServerComparator(l), new ServerListComparator(l))) {
            list.sort(c);
            assertEquals("ACB", names(list));
        }
        // Two unmeasured pings compare as equal.
        assertEquals(0, new PingValidComparator(l).compare(server("X", 0), server("Y", 0)));
        // Mode 2 orders by country name, giving A B C.
        a.orderMode = 2;
        for (Comparator<Server> c : List.of(new PingValidComparator(l), new ServerComparator(l), new ServerListComparator(l))) {
            list.sort(c);
            assertEquals("ABC", names(list));
        }
        JSONArray free = new JSONArray();
        // Flag 0 is Base64.DEFAULT; splitting ABCDEFGH by the empty string gives eight one-letter
        // servers, each with this config.
        String config = Base64.encodeToString("remote 127.0.0.1 8089".getBytes(), 0);
        for (String c : "ABCDEFGH".split("")) {
            free.put(new JSONObject().put("country_name", c).put("country_code", "DE").put("city", c).put("vpn_client", config));
        }
        // Order random must switch orderMode to 1; the saved list then joins to eight letters that
        // are not in input order.
        l.onResponse(new JSONObject().put("Order", "random").put("Recommended Server", "")
                .put("Free Servers", free).put("Premium Servers", new JSONArray()));
        assertEquals(1, a.orderMode);
        String order = names(saved(a, "allServerPreferences"));
        assertEquals(8, order.length());
        assertNotEquals("ABCDEFGH", order);
    }

    @Test
    public void remoteHostAndPortComeFromFirstUncommentedRemoteLine() {
        // The commented #remote line and the remote-cert-tls line are skipped, so host and port
        // come from remote vpn.example 1194; a config with no remote line gives an empty host.
        String[] config = {"client", "remote-cert-tls server", "#remote old.example 1", "remote vpn.example 1194"};
        assertEquals("vpn.example", Utils.getRemoteAddress(config));
        assertEquals("1194", Utils.getRemotePort(config));
        assertEquals("", Utils.getRemoteAddress(new String[]{"client"}));
    }
}
