// Stand-in for Room's entity insertion adapter: binds one entity to its INSERT statement and runs it.
package d.s;

import d.u.a.f_2;

public abstract class i_2<T> extends t {
    public i_2(o db) {
        super(db);
    }

    /** Binds value's fields to stmt. */
    public abstract void e(f_2 stmt, T value);

    /** Inserts value. */
    public void f(T value) {
        f_2 stmt = a();
        try {
            e(stmt, value);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
