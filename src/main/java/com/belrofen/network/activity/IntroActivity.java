/*
 * Defines the welcome slides shown through the welcome library. There are four full-screen pages,
 * each with an image, title, text and background colour, shown in the order they are added to the
 * builder. The titles and descriptions both use the Montserrat bold font asset.
 */
package com.belrofen.network.activity;

import com.stephentuso.welcome.BasicPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.stephentuso.welcome.WelcomePage;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

public class IntroActivity extends WelcomeActivity {
    @Override
    protected WelcomeConfiguration configuration() {
        WelcomeConfiguration.Builder builder = new WelcomeConfiguration.Builder(this);
        builder.defaultTitleTypefacePath("Montserrat-Bold.ttf");
        builder.defaultDescriptionTypefacePath("Montserrat-Bold.ttf");
        // The app name is read from string resources, so the first slide's text follows the app's
        // configured name.
        WelcomePage<BasicPage> welcomePage = new BasicPage(R.drawable.ic_welcome_1, "Welcome", "Using " + getResources().getString(R.string.app_name) + " is very easy, and it is more secure too! The app is lightweight and very stable.");
        welcomePage.background(R.color.orange_background);
        builder.page(welcomePage);
        WelcomePage<BasicPage> serversPage = new BasicPage(R.drawable.ic_welcome_2, "Reliable Servers", "Choose from a lot of servers across the globe. The servers are provided by many volunteers through VPN Hub public server.");
        serversPage.background(R.color.red_background);
        builder.page(serversPage);
        WelcomePage<BasicPage> privacyPage = new BasicPage(R.drawable.ic_welcome_4, "Protect Your Privacy", "Feel safe and stay invisible when doing any related internet activities. People won't be able to track your online activity");
        privacyPage.background(R.color.teal_background);
        builder.page(privacyPage);
        WelcomePage<BasicPage> startPage = new BasicPage(R.drawable.ic_welcome_3, "Start Now", "So, what are you waiting? Start now and unblock the sites that are blocked in your country!");
        startPage.background(R.color.blue_background);
        builder.page(startPage);
        // Pressing back on the slides skips the rest of the intro instead of stepping to the
        // previous page.
        builder.backButtonSkips(true);
        // The intro fades out when it closes.
        builder.exitAnimation(android.R.anim.fade_out);
        return builder.build();
    }
}
