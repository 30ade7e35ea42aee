// Stand-in for the VPN engine's service interface (de.blinkt.openvpn.core), which no registry
// serves. The service's binder implements it; the app uses it to stop the tunnel.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal {

    /**
     * Closes the current connection; returns true.
     */
    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {

        /**
         * Returns the binder as the service interface, or null when it is not one (the service
         * runs in the app's own process, so no proxy is needed).
         */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            if (binder instanceof IOpenVPNServiceInternal) {
                return (IOpenVPNServiceInternal) binder;
            }
            // AIDL stubs wrap other binders in a proxy instead.
            return null;
        }
    }
}
