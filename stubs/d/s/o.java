// Stand-in for Room's database base class: holds the open SQLite file, runs (nested) transactions and owns the invalidation tracker.
package d.s;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import d.u.a.f_2;

public abstract class o {
    public SQLiteDatabase db;
    public boolean allowMainThreadQueries;
    public final InvalidationTracker e_3 = new InvalidationTracker();

    /** Refuses the main thread unless main-thread queries are allowed. */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        db.beginTransaction();
    }

    public void m() {
        db.setTransactionSuccessful();
    }

    public void d() {
        db.endTransaction();
        if (!db.inTransaction()) {
            e_3.flush();
        }
    }

    public void l(Runnable body) {
        c();
        try {
            body.run();
            m();
        } finally {
            d();
        }
    }

    /** Compiles a write statement whose executions are reported to the tracker. */
    public f_2 compile(String sql) {
        return new f_2(db.compileStatement(sql), sql, this::noteWrite);
    }

    public void noteWrite(String table) {
        e_3.note(table);
        if (!db.inTransaction()) {
            e_3.flush();
        }
    }
}
