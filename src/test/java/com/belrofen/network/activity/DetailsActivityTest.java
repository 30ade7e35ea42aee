/*
 * Opens the details screen with one server passed in a bundle and checks the whole screen in one
 * run. That covers the server fields, the traffic readouts fed through the static VpnStatus
 * listeners, and the views switched by a not-connected state. It also covers a back press that
 * waits for the interstitial's close, and that pausing stops updates.
 */
package com.belrofen.network.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.model.Server;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private DetailsActivity details;

    @After
    public void tearDown() {
        // VpnStatus keeps listeners and counts in static state, so the activity is unregistered
        // and the counts are zeroed to keep this test from feeding the next.
        VpnStatus.removeStateListener(details);
        VpnStatus.removeByteCountListener(details);
        VpnStatus.updateByteCount(0, 0);
    }

    @Test
    public void showsServerTrafficAndStateAndLeavesAfterAd() {
        ArrayList<Server> servers = new ArrayList<>();
        // The list must sit under the key ArrayList inside the extra named BUNDLE; its ping of 42
        // is shown as 42 ms.
        servers.add(new Server("Germany", "DE", "Frankfurt", "remote 127.0.0.1 1", "127.0.0.1", "1", 42));
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArrayList", servers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("BUNDLE", bundle);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        details = controller.get();
        assertEquals("42 ms", details.ping.getText().toString());
        assertEquals("Germany", details.country.getText().toString());
        assertEquals("Frankfurt", details.city.getText().toString());

        // Zeroing first makes the next totals 4096 and 2048 bytes, shown as 4.0 and 2.0 KB
        // (divided by 1024); the expected speeds are half of those.
        VpnStatus.updateByteCount(0, 0);
        VpnStatus.updateByteCount(4096, 2048);
        assertEquals("↓: 2.0 KB/s", details.downloadSpeed.getText().toString());
        assertEquals("↑: 1.0 KB/s", details.uploadSpeed.getText().toString());
        assertEquals("↓: 4.0 KB", details.downloadCount.getText().toString());
        assertEquals("↑: 2.0 KB", details.uploadCount.getText().toString());

        VpnStatus.updateState("No process running", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        assertEquals(View.VISIBLE, details.loadingAnimation.getVisibility());
        assertEquals(View.GONE, details.speedLayout.getVisibility());
        assertEquals(View.GONE, details.countLayout.getVisibility());

        // Back shows the loaded interstitial first; its close leaves.
        shadowOf(Looper.getMainLooper()).idle();
        details.onBackPressed();
        assertFalse(details.isFinishing());
        // Running the posted ad close is what finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        // Once paused the screen hears no more updates.
        controller.pause();
        // The count stays at the 4.0 KB shown before the pause, not the 8.0 KB that 8192 bytes
        // would give.
        VpnStatus.updateByteCount(8192, 4096);
        assertEquals("↓: 4.0 KB", details.downloadCount.getText().toString());
    }
}
