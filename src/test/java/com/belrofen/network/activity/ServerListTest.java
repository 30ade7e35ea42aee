/*
 * Checks the two server lists that return a pick to their caller: ActivityTabServer's own list and
 * the free-servers tab. Each test saves a fastest-server entry and a Frankfurt entry, with index 1
 * as current, and reads the bound RecyclerView rows. It then clicks the second row and expects an
 * OK result carrying index 1, with the activity finishing.
 */
package com.belrofen.network.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import app.model.Server;
import app.settings.FreeServersFragment;
import com.belrofen.network.util.AppConfig;
import com.google.gson.Gson;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    private static void save(String key) {
        // Row 0 is the fastest-server entry and row 1 is Frankfurt; currentServerIndex 1 makes
        // Frankfurt the current server.
        String json = new Gson().toJson(List.of(new Server(AppConfig.fastestServerLabel, "", "Optimal", "", "h", "1", 0),
                new Server("Germany", "DE", "Frankfurt", "", "h", "1", 0)));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, json).putInt("currentServerIndex", 1).commit();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * -1 is RESULT_OK; the default -9 matches no row, so a missing extra fails instead of passing
     * as 0.
     */
    private static void pickSecondRow(ActivityTabServer a, RecyclerView list) {
        list.getChildAt(1).performClick();
        assertEquals(-1, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("serverIndex", -9));
        assertTrue(a.isFinishing());
    }

    @Test
    public void serverListShowsSavedServersAndReturnsPick() {
        save("allServerPreferences");
        ActivityTabServer a = Robolectric.buildActivity(ActivityTabServer.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View row0 = list.getChildAt(0);
        View row1 = list.getChildAt(1);
        // Each row's country text carries a prefix before the name, and the fastest entry's prefix
        // differs from a normal server's.
        assertEquals("\u26A1 " + AppConfig.fastestServerLabel, text(row0, R.id.txtServerCountry));
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany", text(row1, R.id.txtServerCountry));
        assertEquals("Frankfurt", text(row1, R.id.txtServerCity));
        // Only the current server's row, index 1, has a location icon.
        assertNull(((ImageView) row0.findViewById(R.id.imgServerLocation)).getDrawable());
        assertNotNull(((ImageView) row1.findViewById(R.id.imgServerLocation)).getDrawable());
        // A recycled row that showed the current server loses the icon.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row1), 0);
        assertNull(((ImageView) row1.findViewById(R.id.imgServerLocation)).getDrawable());
        pickSecondRow(a, list);
    }

    @Test
    public void freeTabListsSavedServersAndReturnsPick() {
        save("freeServerPreferences");
        ActivityTabServer a = Robolectric.buildActivity(ActivityTabServer.class).setup().get();
        FreeServersFragment fragment = new FreeServersFragment();
        // commitNow adds the fragment synchronously, so its view exists for the lookup below.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        // The free tab uses its own RecyclerView id.
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_free);
        assertEquals("Frankfurt", text(list.getChildAt(1), R.id.txtServerCity));
        pickSecondRow(a, list);
    }
}
