// Stand-in for Room's query holder: SQL text plus its bound long arguments (null = unbound, bound as NULL).
package androidx.room;

import java.util.Arrays;

public class RoomSQLiteQuery {
    public final String sql;
    public final Long[] args;

    public RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Binds the 1-based argument index. */
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Releases the query: clears its bound arguments. */
    public void release() {
        Arrays.fill(args, null);
    }
}
