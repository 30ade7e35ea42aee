// Stand-in for the VPN engine's Application base class (de.blinkt.openvpn.core), which no
// registry serves. It only carries the shared "connected" flag that the app's screens read and set.
package de.blinkt.openvpn.core;

import android.app.Application;

public class VpnApplication extends Application {

    /**
     * True while the app considers a VPN connection active or starting.
     */
    public static boolean connected;
}
