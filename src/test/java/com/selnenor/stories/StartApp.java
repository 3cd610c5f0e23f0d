/*
 * Starts the app in Robolectric as a launcher would, against a local stories API server, and
 * prints what the splash and main screens show. The server starts first so that its url() can go
 * into the stories.api.url property before any activity exists. The splash activity is built from
 * a launcher intent, and its permission request is answered as granted. The main looper is then
 * pumped until the splash finishes. The MainActivity intent that the splash started is used to
 * build the main screen, whose title and category rows are printed, and the server is stopped
 * whatever happens.
 */
package com.selnenor.stories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import storiesapi.StoriesApiServer;

/**
 * The start command (see README): does the host's part, as the Android launcher would, and prints
 * what the screens show. Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StoriesApiServer server = new StoriesApiServer(0, SplashScreenActivity.authCredentials, "storiesapi/stories.json");
        server.start();
        System.setProperty("stories.api.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, SplashScreenActivity.class.getName());
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();

            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros and PERMISSION_GRANTED is 0, so every requested
            // permission is reported as granted; for example, two permissions give {0, 0}.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            // Waits at most 60 000 ms in 50 ms steps, so at most 1200 rounds: idleFor advances
            // Robolectric's clock and runs due main-looper tasks, while the sleep gives other
            // threads real time to work.
            for (int waited = 0; !splash.isFinishing() && waited < 60_000; waited += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("Splash screen: " + splash.versionText.getText() + " | database " + splash.dbVersionText.getText()
                    + " | " + splash.statusText.getText());

            Intent next;
            // Pops started intents in the order they were started until one names MainActivity, or
            // until none remain, which leaves next null.
            do {
                next = shadowOf(splash).getNextStartedActivity();
            } while (next != null && !MainActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Runs the main-thread work that building the activity posted before the title and
            // rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Main screen: " + main.getActionBar().getTitle());
            for (String row : AppTest.rows((View) main.findViewById(R.id.category_rv))) {
                System.out.println("  " + row);
            }
        } finally {
            // In finally, so the server stops even when a step above throws.
            server.stop();
        }
    }
}
