// Stand-in for Room's query holder: SQL text plus its bound long arguments (null = unbound, bound as NULL).
package d.s;

import java.util.Arrays;

public class q {
    public final String sql;
    public final Long[] args;

    public q(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static q h(String sql, int argCount) {
        return new q(sql, argCount);
    }

    /** Binds the 1-based argument index. */
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Releases the query: clears its bound arguments. */
    public void j() {
        Arrays.fill(args, null);
    }
}
