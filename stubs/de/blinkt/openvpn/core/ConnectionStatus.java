// Stand-in for the VPN engine's connection levels (de.blinkt.openvpn.core), which no registry
// serves. Only the levels that the stand-in engine reports.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
