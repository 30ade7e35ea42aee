/*
 * ServiceConnection that converts the bound service's binder through
 * IOpenVPNServiceInternal.Stub.asInterface and stores it in the activity's vpnService field. It
 * sets that field back to null when the connection drops.
 */
package com.belrofen.network.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

class VpnServiceConnection implements ServiceConnection {


    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        this.activity.vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    public void onServiceDisconnected(ComponentName arg) {
        // After an unexpected disconnect, code using activity.vpnService has to cope with a null
        // value until the service reconnects.
        this.activity.vpnService = null;
    }
}
