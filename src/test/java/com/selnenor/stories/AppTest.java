/*
 * Base class for the Robolectric tests. Before each test it leaves the database unopened, clears
 * the bookmark screen flag, and runs AsyncTask work inline, so results land as soon as the main
 * looper is idled. startServer points the app at a local HTTP server through the stories.api.url
 * system property, and stopServer undoes both after every test. The helpers insert categories and
 * stories through the DAOs and read back the text of list rows.
 */
package com.selnenor.stories;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.db.AppDatabase;

import app.data.model.Category;
import app.data.model.Story;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import storiesapi.StoriesApiServer;

/** Shared set-up: a fresh database per test, tasks run in order, and the stories API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public StoriesApiServer server;

    @Before
    public void resetApp() {
        // Dropping the cached singleton makes the next database() call open a new instance, so no
        // test reuses the handle from an earlier one.
        AppDatabase.instance = null;
        MainActivity.showingBookmarks = false;
        // Each AsyncTask body runs on the thread that calls execute, so database writes finish
        // before execute returns, and only their main-thread callbacks wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Cleared even when startServer was not used, because some tests set the property
        // themselves and it would otherwise leak into the next test.
        System.clearProperty("stories.api.url");
    }

    public StoriesApiServer startServer(String credentials) throws IOException {
        // Port 0 lets the server pick a free port; the credentials are the ones it accepts, and
        // the JSON resource is the data it serves.
        server = new StoriesApiServer(0, credentials, "storiesapi/stories.json");
        server.start();
        // Set only after start, since url() must report the port actually bound.
        System.setProperty("stories.api.url", server.url());
        return server;
    }

    public static AppDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    public static void idle() {
        // Runs everything queued on the main looper, including callbacks posted by the inline
        // AsyncTasks and LiveData deliveries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock by the given time, so delayed posts that fall due within it
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Category category(int id, String name) {
        Category category = new Category();
        category.categoryId = id;
        category.name = name;
        category.modifiedDate = "2024-01-01 00:00:00";
        // Inserted at once, so the row exists before any screen under test reads the table; the
        // fixed modifiedDate keeps every row predictable.
        database().categoryDao().insert(category);
        return category;
    }

    public static Story story(int id, int categoryId, String name, int bookmark) {
        // The description is the name plus " text", which BrowseTest checks on the story screen;
        // bookmark is 1 or 0, matching the book_mark = 1 query in BookmarkTest.
        Story story = new Story(id, categoryId, name, name + " text", bookmark, "", "2024-01-01 00:00:00");
        database().storyDao().insert(story);
        return story;
    }

    /** The text of each row of a list. */
    public static List<String> rows(View list) {
        List<String> texts = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) list;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Takes the first child of each row layout as a TextView, so it only suits rows whose
            // first child is the title, and it counts only rows currently laid out as children.
            texts.add(((TextView) ((ViewGroup) recyclerView.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }
}
