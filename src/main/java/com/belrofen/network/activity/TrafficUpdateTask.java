/*
 * Runnable built with download and upload byte counts. It formats each count through
 * OpenVPNService.humanReadableByteCount and writes the arrow-prefixed text into the activity's two
 * speed TextViews.
 */
package com.belrofen.network.activity;

import de.blinkt.openvpn.core.OpenVPNService;

class TrafficUpdateTask implements Runnable {


    final MainActivity activity;

    final long downloadBytes;

    final long uploadBytes;

    TrafficUpdateTask(MainActivity activity, long downloadBytes, long uploadBytes) {
        this.activity = activity;
        this.downloadBytes = downloadBytes;
        this.uploadBytes = uploadBytes;
    }

    public void run() {
        // Each count is halved by integer division before formatting, for example 3001 becomes
        // 1500; the true argument and the resources are passed straight to the formatter.
        String download = String.format("↓: %s", OpenVPNService.humanReadableByteCount(this.downloadBytes / 2L, true, this.activity.getResources()));
        String upload = String.format("↑: %s", OpenVPNService.humanReadableByteCount(this.uploadBytes / 2L, true, this.activity.getResources()));
        this.activity.downloadSpeedText.setText(download);
        this.activity.uploadSpeedText.setText(upload);
    }
}
