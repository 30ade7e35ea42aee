package app.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.about.model.HeaderAboutItem;
import app.about.model.NormalAboutItem;

/**
 * Ready-made items about this app; callers add the texts and icons they want.
 */
public final class AboutItems {

    /**
     * A header with the app's name and icon.
     */
    public static HeaderAboutItem.Builder createAppHeader(Context context) {
        // loadLabel and loadIcon resolve the label and icon of the app through the package
        // manager.
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        return new HeaderAboutItem.Builder()
                .setText(info.loadLabel(packageManager).toString())
                .setIcon(info.loadIcon(packageManager));
    }

    /**
     * "Version" with the app's version name, followed by the version code when asked.
     */
    public static NormalAboutItem.Builder createVersionItem(Context context, boolean includeVersionCode) {
        // Stays null when the package lookup fails, so the item then has a null subtitle.
        String version = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, name "1.2" and code 12 give "1.2 (12)".
            version = includeVersionCode ? info.versionName + " (" + info.versionCode + ")" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new NormalAboutItem.Builder(context).setTitle("Version").setSubtitle(version);
    }

    /**
     * Opens this app's store page, in the store app when there is one, else in a browser.
     */
    public static NormalAboutItem.Builder createRateItem(final Context context) {
        return new NormalAboutItem.Builder(context).setOnClickListener(v -> {
            String packageName = context.getPackageName();
            try {
                // A "market:" URI is handled only by an installed store app; without one
                // startActivity throws ActivityNotFoundException and the web page opens instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // The same store page as a web address.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
    }

    /**
     * Writes a mail to the given address.
     */
    public static NormalAboutItem.Builder createEmailItem(final Context context, final String email) {
        // ACTION_SENDTO with a mailto: URI reaches only mail apps. The address is appended as
        // given, with no encoding.
        return new NormalAboutItem.Builder(context)
                .setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
    }
}
