// Stand-in for the VPN engine's service interface (de.blinkt.openvpn.core), which no registry
// serves. The service's binder implements it; the app uses it to stop the tunnel.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface i {

    /**
     * Closes the current connection; returns true.
     */
    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class a_2 extends Binder implements i {

        /**
         * Returns the binder as the service interface, or null when it is not one (the service
         * runs in the app's own process, so no proxy is needed).
         */
        public static i a(IBinder binder) {
            if (binder instanceof i) {
                return (i) binder;
            }
            return null;
        }
    }
}
