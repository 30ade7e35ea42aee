package app.serverlist;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.settings.FreeServersFragment;
import app.settings.PremiumServersFragment;

/**
 * Backs the server picker with two tabs; the tab count passed in decides how many of the two
 * fragments are ever requested.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    //Integer that holds the count of tabs
    int count;

    //Constructor to the class
    public TabPagerAdapter(FragmentManager fm, int visibleTabCount) {
        super(fm);
        //Initializing tab count
        this.count = visibleTabCount;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        switch (position) {
            // Position 0 is the free list and position 1 the premium list; this order must match
            // the tab order.
            case 0:
                //Initializing fragment of current tab
                return new FreeServersFragment();
            case 1:
                //Initializing fragment of current tab
                return new PremiumServersFragment();
            default:
                // Any position past 1 yields no fragment, so the tab count must not exceed 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        // Returns the count given to the constructor, unchecked against the two fragments
        // available.
        return count;

    }
}
