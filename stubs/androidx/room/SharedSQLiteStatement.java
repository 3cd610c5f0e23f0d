// Stand-in for Room's shared SQL statement: one cached compiled statement handed out while free, fresh ones otherwise.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public final RoomDatabase db;
    public SupportSQLiteStatement mStmt;

    public SharedSQLiteStatement(RoomDatabase db) {
        this.db = db;
    }

    /** The SQL of the statement. */
    public abstract String createQuery();

    /** Acquires the cached statement when free, else a new one. */
    public SupportSQLiteStatement acquire() {
        if (mLock.compareAndSet(false, true)) {
            if (mStmt == null) {
                mStmt = db.compile(createQuery());
            }
            return mStmt;
        }
        return db.compile(createQuery());
    }

    /** Hands the cached statement back; closes any other one. */
    public void release(SupportSQLiteStatement stmt) {
        if (stmt == mStmt) {
            mLock.set(false);
        } else {
            stmt.stmt.close();
        }
    }
}
