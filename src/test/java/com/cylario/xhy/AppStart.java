/*
 * Starts the app by hand under Robolectric, pointed at an in-process server on port 8003. It opens
 * the welcome screen, then follows each activity the app starts until none is left. It prints the
 * last screen's class and saves a PNG of its window. The server is stopped even if a step fails.
 */
package com.cylario.xhy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cylario.xhy.welcome.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.XhyServer;

/**
 * The start (README): the replacement server on port 8003, then the app from the manifest's launcher
 * under Robolectric, its host. Lets the main looper run, prints the screen that shows and saves a
 * screenshot of it as target/start-screen.png. Not one of the tests: run with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        XhyServer server = XhyServer.start(8003);
        // The app reads these properties for its server URL and GIS host, so they must be set
        // before any activity is built.
        System.setProperty("xhy.server", "http://127.0.0.1:8003/");
        System.setProperty("xhy.gis", "127.0.0.1:8003");
        try {
            // Granted up front so the app's permission checks pass and no runtime prompt appears.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Five seconds of looper time let the welcome screen run its delayed start of the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each started intent is built into a real activity with that intent and given two
            // seconds, until the app starts nothing more; screen ends as the last one.
            while (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("Screen shown: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out window (0×0)
            // still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Runs on success or failure so the fixed port is freed for the next run.
            server.stop();
        }
    }
}
