// A stand-in for the AdMobAdapter of the Google Mobile Ads SDK, which can't be had here.
// Callers only name the class, as the key of their network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
