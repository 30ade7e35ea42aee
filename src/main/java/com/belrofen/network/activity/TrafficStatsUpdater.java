/*
 * Run on the UI thread with one byte-count report, it writes the details screen's two speed lines
 * and two running totals.
 */
package com.belrofen.network.activity;

import de.blinkt.openvpn.core.OpenVPNService;

class TrafficStatsUpdater implements Runnable {

    final DetailsActivity activity;

    final long downloadTotal;

    final long uploadTotal;

    final long downloadDiff;

    final long uploadDiff;

    TrafficStatsUpdater(DetailsActivity activity, long downloadTotal, long uploadTotal, long downloadDiff, long uploadDiff) {
        this.activity = activity;
        this.downloadTotal = downloadTotal;
        this.uploadTotal = uploadTotal;
        this.downloadDiff = downloadDiff;
        this.uploadDiff = uploadDiff;
    }

    /**
     * The engine reports every 2 s, so the differences are halved to get bytes per second.
     */
    @Override
    public void run() {
        // A downloadDiff of 4097 gives 4097 / 2 = 2048 bytes per second; long division drops the
        // odd byte. The second argument is true for the two speed lines and false for the totals.
        this.activity.downloadSpeed.setText(String.format("↓: %s", OpenVPNService.humanReadableByteCount(this.downloadDiff / 2L, true, this.activity.getResources())));
        this.activity.uploadSpeed.setText(String.format("↑: %s", OpenVPNService.humanReadableByteCount(this.uploadDiff / 2L, true, this.activity.getResources())));
        this.activity.downloadCount.setText(String.format("↓: %s", OpenVPNService.humanReadableByteCount(this.downloadTotal, false, this.activity.getResources())));
        this.activity.uploadCount.setText(String.format("↑: %s", OpenVPNService.humanReadableByteCount(this.uploadTotal, false, this.activity.getResources())));
    }
}
