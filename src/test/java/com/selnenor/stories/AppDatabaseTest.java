/*
 * Checks how the singleton AppDatabase treats the stories.db file. A fresh file gets the category,
 * story and dbversion tables. A file whose category table has different columns makes getInstance
 * throw. Each test starts with no cached instance, because the AppTest set-up clears
 * AppDatabase.instance before it runs.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selnenor.stories.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppDatabaseTest extends AppTest {
    @Test
    public void newFileGetsTheTables() {
        AppDatabase database = database();

        List<String> tables = new ArrayList<>();
        // Reads sqlite_master through the open handle, asking only for the three expected names in
        // sorted order, so any other tables in the file do not affect the comparison.
        try (Cursor cursor = database.db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('category', 'story', 'dbversion') ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertEquals(List.of("category", "dbversion", "story"), tables);
        assertTrue(database.db.getPath().endsWith("stories.db"));
    }

    @Test
    public void fileWithOtherTablesIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // The databases directory must exist before openOrCreateDatabase can create the file in
        // it.
        app.getDatabasePath("stories.db").getParentFile().mkdirs();
        // The file is written before AppDatabase first opens it, so the app finds a category table
        // with columns it did not create.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("stories.db"), null);
        other.execSQL("CREATE TABLE category (id TEXT, title TEXT)");
        other.close();

        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> AppDatabase.getInstance(app));
        // The message must name the category table and its entity class, and show both the
        // expected and the found schema; the found one lists the title column written above.
        assertTrue(refused.getMessage(), refused.getMessage().contains("category(com.selnenor.stories.db.entity.Category).\n Expected:\n"));
        assertTrue(refused.getMessage(), refused.getMessage().contains("\n Found:\n") && refused.getMessage().contains("title"));
    }
}
