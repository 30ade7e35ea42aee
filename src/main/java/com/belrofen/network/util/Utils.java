/*
 * Static helpers: emoji builders for a symbol and country flags, and parsers that pull the remote
 * host and port from OpenVPN config lines. Also a banner ad loader sized to the screen, and a
 * lookup of the first non-loopback IPv4 address.
 */
package com.belrofen.network.util;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Utils {

    public static String getLightningSymbol() {
        return new String(Character.toChars(9889));
    }

    // Maps the two letters of a country code to regional indicator symbols
    public static String getCountryFlag(String countryCode) {
        // Only an empty code returns early; indices 0 and 1 are read below, so callers pass
        // two-letter codes.
        if( countryCode.length() < 1) {
            return "";
        } else {
            // Each letter is offset from 'A' into the block starting at 127462, so "US" gives
            // 127462+20 and 127462+18; input is expected in uppercase A to Z.
            int firstChar = Character.codePointAt(countryCode, 0) - 'A' + 127462;
            int secondChar = Character.codePointAt(countryCode, 1) - 'A' + 127462;
            return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
        }
    }

    public static String getRemoteAddress(String[] config) {

        for ( String line : config) {
            // Takes the first uncommented "remote" line, not options like "remote-cert-tls"; fields
            // must be separated by single spaces.
            if( !line.startsWith("#") && line.startsWith("remote ")) {
                return line.split(" ")[1];
            }
        }
        return "";
    }

    public static String getRemotePort(String[] config) {

        for ( String line : config) {
            if( !line.startsWith("#") && line.startsWith("remote ")) {
                return line.split(" ")[2];
            }
        }
        return "";
    }

    /**
     * Builds an AdView for AppConfig.bannerAdUnitId, sizes it from the screen in dp, requests an
     * ad and swaps it into adContainer. The container stays hidden until AdVisibilityListener sees
     * a load.
     */
    public static void loadBannerAd(Context context, final LinearLayout adContainer, boolean fillWidth, boolean useLargeBanner) {

        if( AppConfig.bannerAdUnitId != null && AppConfig.bannerAdUnitId.length() > 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Dividing by density converts pixels to dp; for example, 1920 px at density 3.0 gives
            // 640 dp.
            int physicalHeight = Math.round(metrics.heightPixels / metrics.density);
            int physicalWidth = Math.round(metrics.widthPixels / metrics.density);

            AdView adView = new AdView(context);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            AdSize adSize;
            // Screen height picks the banner height at full screen width: above 720 dp gives 90,
            // 400 dp or less gives 32, otherwise 50, so 640 dp falls into the 50 case.
            if( physicalHeight > 720) {
                adSize = new AdSize(physicalWidth, 90);
            } else if( physicalHeight <= 400) {
                adSize = new AdSize(physicalWidth, 32);
            } else {
                adSize = new AdSize(physicalWidth, 50);
            }

            // On screens wider than 320 dp, fillWidth replaces the computed size: useLargeBanner
            // true picks MEDIUM_RECTANGLE, false picks LARGE_BANNER.
            if( fillWidth && physicalWidth > 320) {
                if( useLargeBanner) {
                    adSize = AdSize.MEDIUM_RECTANGLE;
                } else {
                    adSize = AdSize.LARGE_BANNER;
                }
            }

            adView.setAdSize(adSize);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            if( AppConfig.maxAdContentRating.length() > 0) {
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", AppConfig.maxAdContentRating);
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);

            // Hidden before the new view is added, so an earlier visible banner does not stay
            // shown while the new ad loads.
            adContainer.setVisibility(View.GONE);
            // Clearing old views means repeated calls leave only the newest AdView in the
            // container.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adView.setAdListener(new AdVisibilityListener(adContainer));
        }
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * IPv4 address, so the result depends on that order. Returns null if no such address exists or
     * if enumeration throws SocketException.
     */
    public static String getLocalIpAddress() {
        try{
            for ( Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for ( Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if(!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch( SocketException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
