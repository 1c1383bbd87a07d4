package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norveza.asklikeplus.activities.auth.LaunchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;
import site.SiteServer;

/**
 * The start command (not a test: surefire runs it only by name):
 * {@code mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts both replacements on 127.0.0.1 and points the app's settings at them, then starts the
 * app under Robolectric (the Application of robolectric.properties, the launcher activity) and
 * writes what its screen shows to target/screens/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static SiteServer site;
    private static BackendServer backend;

    // Runs before the Application is created, so the app starts with the settings already set.
    @BeforeClass
    public static void startServers() throws Exception {
        site = new SiteServer(0);
        site.start();
        backend = new BackendServer(0, site.getBaseUrl());
        backend.start();
        System.setProperty("asklike.site.url", site.getBaseUrl());
        System.setProperty("asklike.backend.domain", backend.getBaseUrl());
        System.out.println("site: " + site.getBaseUrl() + "  backend: " + backend.getBaseUrl());
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        site.stop();
    }

    @Test
    public void start() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("asklike.screens", "target/screens"), "launch.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
