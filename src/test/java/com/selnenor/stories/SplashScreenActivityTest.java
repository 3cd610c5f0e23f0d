/*
 * Covers the splash screen's start-up flow. It shows the app version, asks for three permissions,
 * and once they are granted compares the stored database version with the server's. When they
 * differ it downloads categories and stories, and in every case it then starts MainActivity.
 * launch builds the activity and drops the permission request it started, and launchAndGrant feeds
 * a granted result and idles. The table and data helpers turn database rows and the served JSON
 * into matching "a|b|" strings.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.SplashScreenActivity;

import app.data.model.DbVersion;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenActivityTest extends AppTest {
    /**
     * Three grants, the same count as the results the refused-permission test passes.
     */
    public static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * The version the served data reports; it is expected both in the stored row and in the
     * download request paths.
     */
    public static final String VERSION = "2024-06-01 12:00:00";

    public SplashScreenActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // the permission request shows as a started activity: take it off
        shadowOf(splash).getNextStartedActivity();
        return splash;
    }

    public SplashScreenActivity launchAndGrant() {
        SplashScreenActivity splash = launch();
        // Request code 1 matches the code of the activity's own request, as the launcher test
        // asserts.
        splash.onRequestPermissionsResult(1, SplashScreenActivity.requiredPermissions, GRANTED);
        // Idling lets the queued sync work finish, but a delayed start of MainActivity still needs
        // idleFor.
        idle();
        return splash;
    }

    public static void assertStartedMain(SplashScreenActivity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Every column is read as a string and followed by '|', so a NULL appears as "null|" and every
     * row ends in a separator.
     */
    public static List<String> table(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database().db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(cursor.getString(i)).append('|');
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    public static List<String> data(String array, String... fields) throws Exception {
        JsonObject data;
        // Reads the same resource the server serves, so the expected rows follow the JSON instead
        // of being written into the test.
        try (InputStreamReader reader = new InputStreamReader(AppTest.class.getClassLoader().getResourceAsStream("storiesapi/stories.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<String> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(array)) {
            StringBuilder row = new StringBuilder();
            for (String field : fields) {
                // Fields are listed in the order of the SQL columns they are compared with; a
                // field the JSON lacks makes this line throw.
                row.append(element.getAsJsonObject().get(field).getAsString()).append('|');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void launcherStartShowsVersionAndAsksForPermissions() {
        SplashScreenActivity splash = launch();

        assertEquals("Version 1.0.5", splash.versionText.getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(SplashScreenActivity.requiredPermissions, request.requestedPermissions);
        // Without a permission result, nothing else is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstStartDownloadsEverythingThenOpensMain() throws Exception {
        startServer(SplashScreenActivity.authCredentials);
        SplashScreenActivity splash = launchAndGrant();

        // Each table must match its JSON array field for field and in id order.
        assertEquals(data("categories", "ID", "Name", "ModifiedDate"), table("SELECT id, name, modified_date FROM category ORDER BY id"));
        assertEquals(data("stories", "ID", "StoryTypeID", "Name", "Description", "Bookmark", "Note", "ModifiedDate"),
                table("SELECT id, category_id, name, description, book_mark, note, modified_date FROM story ORDER BY id"));
        // A single version row with id 1, holding the server version and its two notes.
        assertEquals(List.of("1|" + VERSION + "|Seven bedtime stories in three shelves.|New stories arrive with each update.|"),
                table("SELECT id, db_version, note1, note2 FROM dbversion"));
        // Seven steps in the progress bar, the last being the version save.
        assertEquals(7, splash.progressBar.getMax());
        assertEquals("Saving database version (7 / 7)", splash.statusText.getText().toString());
        // With no stored version, the stories request starts from a fixed initial timestamp and
        // ends at the server version.
        assertTrue(server.requests.contains("/stories/api/stories/1753-01-01 00:00:00/" + VERSION + "/3"));

        // MainActivity starts only after a 500 ms delay, so nothing has started before idleFor.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(500);
        assertStartedMain(splash);
    }

    @Test
    public void upToDateStartShowsStoredVersionAndDownloadsNothing() throws Exception {
        startServer(SplashScreenActivity.authCredentials);
        // A stored version equal to the server's means no sync is needed.
        database().dbVersionDao().insert(new DbVersion(1, VERSION, "first note", "second note"));
        SplashScreenActivity splash = launchAndGrant();

        assertEquals(VERSION, splash.dbVersionText.getText().toString());
        assertEquals("first note", splash.noteText1.getText().toString());
        // Only the version check is requested.
        assertEquals(List.of("/stories/api/dbVersion/1"), server.requests);
        assertTrue(table("SELECT id FROM story").isEmpty());
        idleFor(500);
        assertStartedMain(splash);
    }

    @Test
    public void singleNewCategoryFetchesStoriesInOneRequest() throws Exception {
        startServer(SplashScreenActivity.authCredentials);
        // An older stored version makes the app fetch only what changed since then; with the
        // served data that is the single category 3 and its stories 6 and 7.
        database().dbVersionDao().insert(new DbVersion(1, "2024-04-01 00:00:00", "", ""));
        launchAndGrant();

        assertEquals(List.of("3|Sky Tales|"), table("SELECT id, name FROM category"));
        assertEquals(List.of("6|3|", "7|3|"), table("SELECT id, category_id FROM story ORDER BY id"));
        List<String> storyRequests = new ArrayList<>(server.requests);
        // Keeps only story requests whose lower bound is the stored version; exactly one such
        // request, without a category suffix, shows that the new category's stories come in one
        // call.
        storyRequests.removeIf(path -> !path.startsWith("/stories/api/stories/2"));
        assertEquals(List.of("/stories/api/stories/2024-04-01 00:00:00/" + VERSION), storyRequests);
    }

    @Test
    public void refusingServerOpensMainWithNoInternetStatus() throws Exception {
        // Credentials the server does not accept, so every request is refused.
        startServer("someone:else");
        SplashScreenActivity splash = launchAndGrant();

        // A refused request is reported like a lost connection, MainActivity starts without
        // waiting for idleFor, and no version is stored.
        assertEquals("No internet connection", splash.statusText.getText().toString());
        assertStartedMain(splash);
        assertTrue(table("SELECT id FROM dbversion").isEmpty());
    }

    @Test
    public void unreachableServerOpensMainWithNoInternetStatus() throws Exception {
        // Binding a ServerSocket and closing it yields a local port with nothing listening, so
        // every connection fails.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("stories.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        SplashScreenActivity splash = launchAndGrant();

        assertEquals("No internet connection", splash.statusText.getText().toString());
        assertStartedMain(splash);
    }

    @Test
    public void serverErrorDuringSyncKeepsTheOldVersionForTheNextStart() throws Exception {
        // This server answers only the version check and returns 503 for everything else, so the
        // sync starts and then fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] version = ("{\"ID\": 1, \"DBVersionName\": \"" + VERSION + "\"}").getBytes(StandardCharsets.UTF_8);
        failing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/dbVersion/1")) {
                exchange.sendResponseHeaders(200, version.length);
                exchange.getResponseBody().write(version);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        failing.start();
        try {
            System.setProperty("stories.api.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            SplashScreenActivity splash = launchAndGrant();

            // The version row is saved only as the last step, so a failed sync leaves it empty and
            // the next start tries again.
            assertTrue(table("SELECT id FROM dbversion").isEmpty());
            idleFor(500);
            assertStartedMain(splash);
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void refusedPermissionAsksAgainAndStays() {
        SplashScreenActivity splash = launch();
        // One denied entry is enough to refuse; after a toast and a second of idling, the activity
        // stays on the splash screen and starts nothing.
        splash.onRequestPermissionsResult(1, SplashScreenActivity.requiredPermissions, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        idleFor(1000);

        assertEquals("Permission Needed To Run The App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
