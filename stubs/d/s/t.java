// Stand-in for Room's shared SQL statement: one cached compiled statement handed out while free, fresh ones otherwise.
package d.s;

import d.u.a.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class t {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final o db;
    public f_2 c;

    public t(o db) {
        this.db = db;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Acquires the cached statement when free, else a new one. */
    public f_2 a() {
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = db.compile(c());
            }
            return c;
        }
        return db.compile(c());
    }

    /** Hands the cached statement back; closes any other one. */
    public void release(f_2 stmt) {
        if (stmt == c) {
            a.set(false);
        } else {
            stmt.stmt.close();
        }
    }
}
