/*
 * Shows the about screen: a portrait-only page with a toolbar whose up arrow acts as back, an
 * AboutFragment in the fragment container, and a banner ad. The fragment is looked up by tag
 * before it is added. After the activity is recreated, this reuses the instance the fragment
 * manager restored instead of stacking a second copy.
 */
package com.belrofen.network.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.settings.AboutFragment;

import com.belrofen.network.util.Utils;
import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

public class AboutActivity extends AppCompatActivity {
    Fragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("About");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The tag lookup finds a fragment that was restored from saved state. Without it, every
        // recreation would add another AboutFragment on top of the old one.
        this.fragment = supportFragmentManager.findFragmentByTag("myFragmentTag");
        if (this.fragment == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            this.fragment = new AboutFragment();
            transaction.add(R.id.LayoutFragment, this.fragment, "myFragmentTag");
            transaction.commit();
        }
        Utils.loadBannerAd(this, (LinearLayout) findViewById(R.id.AdBannerContainer), false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow in the toolbar.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Back has already run for the up arrow; any other item falls through to the default
        // handling, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }
}
