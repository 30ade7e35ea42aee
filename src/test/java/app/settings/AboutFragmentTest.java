/*
 * Drives the about screen inside a Robolectric activity and checks what it shows and what it does.
 * It checks the visible texts in layout order, the intent each action row starts, and how clearing
 * the cache deletes files and reports the freed size in a toast. Every test works on the fragment
 * that setUp finds by tag, after the host activity is fully set up and the main looper is idled.
 * The helpers turn titles into clicks and sizes into files under the app's cache directories.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrofen.network.activity.AboutActivity;
import com.belrofen.network.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private Application app;
    private AboutActivity activity;
    private AboutFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Runs posted work, such as a pending fragment transaction, so the fragment exists and has
        // a view before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag");
    }

    /**
     * Walks the tree depth first, so texts come out in layout order; isShown is false for a view
     * under any hidden ancestor, so hidden text is left out even though the walk still enters
     * hidden groups.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown())
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Takes the first view whose text contains the title, climbs to the nearest ancestor that has
     * a click listener, and clicks it. After idling it returns the activity intent that the click
     * started, or null when it started none.
     */
    private Intent click(String title) {
        ArrayList<View> found = new ArrayList<>();
        fragment.getView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Creates the folder chain if needed and fills the file with the given count of zero bytes, so
     * each file's length is exactly that count.
     */
    private static void write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsBothCardsWithTheirItems() {
        List<String> shown = new ArrayList<>();
        texts(fragment.getView(), shown);
        // The expected list is the first card's app line and items, each title followed by its
        // subtitle, then the second card's heading and its items.
        assertEquals(List.of("Developed by " + AppConfig.appName,
                "Version", "1.0",
                "Privacy Policy", "Please check our privacy policy here",
                "Clear Cache", "Click to clear app cache",
                "Support",
                "Rate Application", "Please support us with your positive review",
                "More Apps", "Check our other apps in the market",
                "Share", "Recommend our app to your friends and family",
                "Contact", "Help us to improve our application"), shown);
    }

    @Test
    public void actionItemsDoWhatTheySay() throws Exception {
        Intent privacy = click("Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppConfig.blogUrl, privacy.getDataString());

        Intent more = click("More Apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppConfig.developerUrl, more.getDataString());

        Intent share = click("Share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share row wraps its ACTION_SEND intent in a chooser, so the real intent is read from
        // the chooser's EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        Intent rate = click("Rate Application");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        Intent contact = click("Contact");
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:" + AppConfig.developerEmail, contact.getDataString());

        // One 2048-byte file in a subfolder: 2048 / 1024 = 2, so the toast reads 2 KB, and the
        // click itself starts no activity.
        File cached = new File(app.getCacheDir(), "img");
        write(cached, "a.bin", 2048);
        assertNull(click("Clear Cache"));
        assertFalse(new File(cached, "a.bin").exists());
        assertEquals("Successfully cleared 2 KB of cache", ShadowToast.getTextOfLatestToast());
    }

    private String clearedWith(int... sizes) throws Exception {
        Context context = activity;
        for (int i = 0; i < sizes.length; i++)
            write(context.getCacheDir(), "f" + i, sizes[i]);
        // Called directly rather than through a click; each call writes new files, and since
        // clearing empties the cache, each toast covers only this call's files.
        fragment.clearCache(context);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cacheSizeIsReportedInPowersOf1024() throws Exception {
        // Worked sizes: no files gives 0 B; 1000 stays in bytes because it is below 1024, and is
        // grouped as 1,000; 1024 + 512 = 1536 = 1.5 KB; 3 << 20 = 3,145,728 = 3 × 1024 × 1024 = 3
        // MB.
        assertEquals("Successfully cleared 0 B of cache", clearedWith());
        assertEquals("Successfully cleared 1,000 B of cache", clearedWith(1000));
        assertEquals("Successfully cleared 1.5 KB of cache", clearedWith(1024, 512));
        assertEquals("Successfully cleared 3 MB of cache", clearedWith(3 << 20));
    }

    @Test
    public void clearCacheDeletesNestedFilesOfBothCaches() throws Exception {
        // There are 1000 bytes three folders deep, 24 at the top of the internal cache and 1024 in
        // the external cache; 1000 + 24 + 1024 = 2048 gives 2 KB only if both caches are counted,
        // and folder a must be gone too, not just emptied.
        File nested = new File(app.getCacheDir(), "a/b/c");
        File external = new File(app.getExternalCacheDir(), "x");
        write(nested, "deep.bin", 1000);
        write(app.getCacheDir(), "top.bin", 24);
        write(external, "ext.bin", 1024);
        fragment.clearCache(app);
        assertEquals("Successfully cleared 2 KB of cache", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(nested, "deep.bin").exists());
        assertFalse(new File(app.getCacheDir(), "a").exists());
        assertFalse(new File(external, "ext.bin").exists());
    }
}
