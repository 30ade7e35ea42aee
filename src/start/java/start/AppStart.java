package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belrofen.network.activity.SplashActivity;
import com.belrofen.network.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import settingsserver.SettingsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric, as a device would: the settings server stand-in on
 * loopback, the launcher activity, the main looper and its clock, and every activity that the app
 * itself starts. Each screen it reaches is written as a PNG into target/. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Set before the splash starts, because the splash reads the URL when it is created.
        AppConfig.settingsUrl = SettingsServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(app, SplashActivity.class);
        // At most 8 screens, so screens that keep starting each other still come to an end.
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // Uses the class the app named in its intent, so the chain follows the app's own
            // navigation.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and the first layout.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            // Runs the looper in steps of device time until the app starts another screen (the
            // splash waits for its download and its delay) or 15 s pass.
            for (int step = 0; step < 150 && next == null; step++) {
                // Advances the looper's clock by 100 ms and runs whatever falls due; 150 steps
                // make the 15 s.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Gives work on other threads, such as the settings download, real time to finish.
                Thread.sleep(20);
                // Returns and removes the next started intent, or returns null.
                next = shadowOf(app).getNextStartedActivity();
            }
            File png = new File("target", screen + "-" + type.getSimpleName() + ".png");
            // Taken after the loop, so the picture shows the screen as it was when it left or
            // timed out.
            screenshot(activity.getWindow().getDecorView(), png);
            System.out.println(type.getName() + " -> " + png.getPath());
        }
    }

    private static void screenshot(View view, File file) throws Exception {
        // A zero width or height makes createBitmap throw, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/ when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
