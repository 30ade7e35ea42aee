/*
 * Static, mutable configuration shared across the app: display labels, contact strings, a settings
 * URL, ad unit IDs, an ad content rating and an ads flag. The URL and ad unit IDs are stored
 * Base64-encoded and decoded once, when the class is first initialized.
 */
package com.belrofen.network.util;

import android.util.Base64;

public class AppConfig {

    public static String fastestServerLabel = "Fastest Server";

    public static String optimalLocationLabel = "Optimal Location";

    public static String appName = "Sample Studio";



    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    public static String developerEmail = "support@sample-studio.example";

    public static String blogUrl = "https://sample-studio.example/p/developer.html";

    /**
     * new String decodes the bytes with the platform default charset; malformed Base64 here would
     * throw IllegalArgumentException during class initialization.
     */
    public static String settingsUrl = new String(Base64.decode("aHR0cHM6Ly92aWt5YmFoYWdpYS5jb20vanNvbi9hcHBfc2V0dGluZy5qc29u", Base64.DEFAULT));

    public static String mainInterstitialAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0fjYxNjYxNjEwOTg=", Base64.DEFAULT));

    /**
     * Utils.loadBannerAd skips the banner entirely when this value is empty.
     */
    public static String bannerAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0LzI4MzExODg3Njk=", Base64.DEFAULT));

    public static String detailsInterstitialAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0LzY0NzEwNTA4NzA=", Base64.DEFAULT));

    public static String splashInterstitialAdUnitId = new String(Base64.decode("Y2EtYXBwLXB1Yi02NDQyOTU3MDk0OTI2OTY0LzE3NjI2MDc1MzA=", Base64.DEFAULT));

    /**
     * Utils.loadBannerAd sends this value as the max_ad_content_rating network extra only when it
     * is non-empty.
     */
    public static String  maxAdContentRating = "G";

    public static boolean adsFlag = false;
}
