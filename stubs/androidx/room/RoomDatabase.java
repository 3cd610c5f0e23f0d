// Stand-in for Room's database base class: holds the open SQLite file, runs (nested) transactions and owns the invalidation tracker.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    public SQLiteDatabase db;
    public boolean allowMainThreadQueries;
    public final InvalidationTracker mInvalidationTracker = new InvalidationTracker();

    /** Refuses the main thread unless main-thread queries are allowed. */
    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
        if (!db.inTransaction()) {
            mInvalidationTracker.flush();
        }
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Compiles a write statement whose executions are reported to the tracker. */
    public SupportSQLiteStatement compile(String sql) {
        return new SupportSQLiteStatement(db.compileStatement(sql), sql, this::noteWrite);
    }

    public void noteWrite(String table) {
        mInvalidationTracker.note(table);
        if (!db.inTransaction()) {
            mInvalidationTracker.flush();
        }
    }
}
