// Stand-in for Room's entity insertion adapter: binds one entity to its INSERT statement and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    /** Binds value's fields to stmt. */
    public abstract void bind(SupportSQLiteStatement stmt, T value);

    /** Inserts value. */
    public void insert(T value) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, value);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
