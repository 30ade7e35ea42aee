/*
 * Builds the About screen from two cards of items and carries out the cache clearing that one of
 * those items starts. populate fills a first card with a header, version, privacy policy and
 * clear-cache item, then a "Support" card with rate, more apps, share and contact items, and
 * passes each card to addCard. The click listeners for these items are classes in this package
 * that keep a reference back to this fragment. clearCache measures the internal and external cache
 * directories first, then deletes them recursively and shows the measured size in a toast.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;
import com.belrofen.network.util.AppConfig;

import app.about.AboutItems;
import app.about.model.CardInfo;
import app.about.model.HeaderAboutItem;
import app.about.model.NormalAboutItem;

import java.io.File;
import java.text.DecimalFormat;

public class AboutFragment extends app.about.AboutFragment {
    /**
     * Caution!
     * clearCache will delete all files and folders in the cache directories
     * and then show how much was cleared.
     */
    void clearCache(Context context) {
        // The size is measured before anything is deleted, because afterwards the directories are
        // empty or gone. The toast shows this figure even when some deletions fail, since the
        // results of deleteRecursive are not checked.
        String cacheSize = formatCacheSize(context);
        try {
            // Deletion removes the cache directory itself as well as everything inside it.
            deleteRecursive(context.getCacheDir());
            deleteRecursive(context.getExternalCacheDir());
            Toast.makeText(context, "Successfully cleared " + cacheSize + " of cache", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caution!
     * deleteRecursive will delete all files and folders in the given directory.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        // Returns true only when every entry below the path, and the path itself, were deleted. It
        // stops at the first failure, so later siblings are left in place. A null path, or one
        // that is neither a file nor a directory, returns false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int si = 0; si < children.length; si++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[si]))) {
                    return false;
                }
            }
            // The directory is deleted only after its children, because File.delete fails on a
            // directory that is not empty.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Caution!
     * formatCacheSize will determine the cache size of the app.
     */
    private String formatCacheSize(Context context) {
        long size = 0;
        size += getDirectorySize(context.getCacheDir());
        size += getDirectorySize(context.getExternalCacheDir());

        // A size of zero would make log10 return negative infinity, so it is handled before the
        // logarithms.
        if (size <= 0)
            return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of the base-1024 logarithm of the size. For example,
        // 1,500,000 bytes gives 6.18 / 3.01 ≈ 2.05, so 2, which selects "MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands. 1,500,000 / 1,048,576 ≈
        // 1.43, shown as "1.4 MB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Caution!
     * getDirectorySize will determine the size of the specified directory.
     */
    public long getDirectorySize(File dir) {
        // Sums the lengths of regular files at every depth below dir. Directories add nothing
        // themselves.
        long size = 0;
        // the external cache directory may be unavailable
        if (dir == null)
            return size;
        // listFiles gives null when the path is not a directory or cannot be read. That case
        // counts as zero.
        File[] files = dir.listFiles();
        if (files == null)
            return size;
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirectorySize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    @Override
    protected void populate(Context context, View rootView, Bundle savedInstanceState) {
        // The first card has no title. Its header shows AppConfig.appName.
        CardInfo.Builder developed_by_category = new CardInfo.Builder(context);
        // Items from AboutItems are added as builders, while the items made here call build()
        // before being added.
        HeaderAboutItem.Builder developedByHeaderView = AboutItems.createAppHeader(context);
        developedByHeaderView.setText("Developed by " + AppConfig.appName);
        developed_by_category.addItem(developedByHeaderView);

        NormalAboutItem.Builder versionPreference = AboutItems.createVersionItem(context, false);
        versionPreference.setIcon(R.drawable.ic_menu_version);
        developed_by_category.addItem(versionPreference);

        NormalAboutItem.Builder privacyPreference = new NormalAboutItem.Builder(context);
        privacyPreference.setTitle("Privacy Policy");
        privacyPreference.setSubtitle("Please check our privacy policy here");
        // The privacy item opens AppConfig.blogUrl through its listener.
        privacyPreference.setOnClickListener(new PrivacyPolicyClickListener(this));
        privacyPreference.setIcon(R.drawable.ic_menu_privacy_policy);
        developed_by_category.addItem(privacyPreference.build());

        NormalAboutItem.Builder clearCachePreference = new NormalAboutItem.Builder(context);
        clearCachePreference.setTitle("Clear Cache");
        clearCachePreference.setSubtitle("Click to clear app cache");
        clearCachePreference.setIcon(R.drawable.ic_menu_cache);
        clearCachePreference.setOnClickListener(new ClearCacheClickListener(this));
        developed_by_category.addItem(clearCachePreference.build());

        // The card is passed to addCard only after all its items are added.
        addCard(developed_by_category.build());

        CardInfo.Builder support_category = new CardInfo.Builder(context);
        support_category.setTitle("Support");

        NormalAboutItem.Builder rateApplicationPreference = AboutItems.createRateItem(context);
        rateApplicationPreference.setTitle("Rate Application");
        rateApplicationPreference.setSubtitle("Please support us with your positive review");
        rateApplicationPreference.setIcon(R.drawable.ic_menu_rate);
        support_category.addItem(rateApplicationPreference);

        NormalAboutItem.Builder moreAppsPreference = new NormalAboutItem.Builder(context);
        moreAppsPreference.setTitle("More Apps");
        moreAppsPreference.setSubtitle("Check our other apps in the market");
        moreAppsPreference.setIcon(R.drawable.ic_menu_more);
        moreAppsPreference.setOnClickListener(new MoreAppsClickListener(this));
        support_category.addItem(moreAppsPreference.build());

        NormalAboutItem.Builder sharePreference = new NormalAboutItem.Builder(context);
        sharePreference.setTitle("Share");
        sharePreference.setSubtitle("Recommend our app to your friends and family");
        sharePreference.setIcon(R.drawable.ic_menu_share);
        // The share listener also gets this context, which it uses for the package name.
        sharePreference.setOnClickListener(new ShareClickListener(this, context));
        support_category.addItem(sharePreference.build());

        // The contact item comes from AboutItems, set up with AppConfig.developerEmail.
        NormalAboutItem.Builder contactUsPreference = AboutItems.createEmailItem(context, AppConfig.developerEmail);
        contactUsPreference.setTitle("Contact");
        contactUsPreference.setSubtitle("Help us to improve our application");
        contactUsPreference.setIcon(R.drawable.ic_menu_contact);
        support_category.addItem(contactUsPreference);

        addCard(support_category.build());
    }
}
