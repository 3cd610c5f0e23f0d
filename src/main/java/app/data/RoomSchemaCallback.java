/*
 * Lets Room build and check the schema of three tables: category, story and dbversion. On a fresh
 * database createAllTables runs the CREATE statements and writes an identity hash into Room's
 * master table. On an existing one onValidateSchema rebuilds the expected column layout of each
 * table, reads the live layout with TableInfo.read, and returns the first mismatch as a failed
 * result carrying both layouts. The SQL in createAllTables and the columns described in
 * onValidateSchema have to change together, or a freshly created database fails its own check.
 */
package app.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selnenor.stories.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class RoomSchemaCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public RoomSchemaCallback(AppDatabase_Impl impl, int version) {
        // The version passed here is the schema version Room checks against when it decides
        // whether to create or migrate.
        super(version);
        this.database = impl;
    }

    // creates all tables of a fresh database and records the schema hash
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there, so a
        // repeated call does not fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT, `modified_date` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `book_mark` INTEGER NOT NULL, `note` TEXT, `modified_date` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dbversion` (`id` INTEGER NOT NULL, `db_version` TEXT, `note1` TEXT, `note2` TEXT, PRIMARY KEY(`id`))");
        // Room's master table holds one row keyed by a fixed id; INSERT OR REPLACE overwrites that
        // row instead of adding a second one, and Room compares the stored hash on later opens to
        // spot a schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf2f56c11e55251325c92de326fa083')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<>(3);
        // Column arguments are name, SQL type, not-null flag, primary key position (0 means not
        // part of the key), default value and origin; id is the sole key column, so its position
        // is 1.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategory.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the columns, foreign keys and indices the database actually has for this table, so
        // a table created by older SQL shows up here as a difference.
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        // Any difference in a column's type, nullability or key position fails the whole check
        // right away, and the later tables are not examined.
        if (!_infoCategory.equals(_existingCategory)) {
            return new RoomOpenHelper.ValidationResult(false, "category(com.selnenor.stories.db.entity.Category).\n"
                    + " Expected:\n" + _infoCategory + "\n"
                    + " Found:\n" + _existingCategory);
        }
        // Story has seven columns, including two NOT NULL integers, category_id and book_mark,
        // which map to notNull true with key position 0.
        final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<>(7);
        _columnsStory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsStory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsStory.put("book_mark", new TableInfo.Column("book_mark", "INTEGER", true, 0, null, 1));
        _columnsStory.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsStory.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesStory = new HashSet<>(0);
        final TableInfo _infoStory = new TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory);
        final TableInfo _existingStory = TableInfo.read(db, "story");
        if (!_infoStory.equals(_existingStory)) {
            return new RoomOpenHelper.ValidationResult(false, "story(com.selnenor.stories.db.entity.Story).\n"
                    + " Expected:\n" + _infoStory + "\n"
                    + " Found:\n" + _existingStory);
        }
        // Dbversion mirrors category's shape: an integer primary key plus nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsDbversion = new HashMap<>(4);
        _columnsDbversion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbversion.put("db_version", new TableInfo.Column("db_version", "TEXT", false, 0, null, 1));
        _columnsDbversion.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, 1));
        _columnsDbversion.put("note2", new TableInfo.Column("note2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbversion = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDbversion = new HashSet<>(0);
        final TableInfo _infoDbversion = new TableInfo("dbversion", _columnsDbversion, _foreignKeysDbversion, _indicesDbversion);
        final TableInfo _existingDbversion = TableInfo.read(db, "dbversion");
        if (!_infoDbversion.equals(_existingDbversion)) {
            return new RoomOpenHelper.ValidationResult(false, "dbversion(com.selnenor.stories.db.entity.DBVersion).\n"
                    + " Expected:\n" + _infoDbversion + "\n"
                    + " Found:\n" + _existingDbversion);
        }
        // Reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
