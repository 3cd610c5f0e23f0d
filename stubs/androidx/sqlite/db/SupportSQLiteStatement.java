// Stand-in for the SupportSQLite statement: wraps a SQLiteStatement and reports the table it writes when executed.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the androidx interface, which only wraps a statement, this reports the table matched from
 * the SQL to onWrite after each executeInsert or executeUpdateDelete.
 */
public class SupportSQLiteStatement {
    static final Pattern TABLE = Pattern.compile("(?i)\\b(?:into|update(?:\\s+or\\s+\\w+)?|delete\\s+from)\\s+[`\"\\[]?(\\w+)");

    public final SQLiteStatement stmt;
    public final String table;
    public final Consumer<String> onWrite;

    public SupportSQLiteStatement(SQLiteStatement stmt, String sql, Consumer<String> onWrite) {
        this.stmt = stmt;
        Matcher m = TABLE.matcher(sql);
        this.table = m.find() ? m.group(1).toLowerCase(Locale.ROOT) : null;
        this.onWrite = onWrite;
    }

    public void bindLong(int index, long value) {
        stmt.bindLong(index, value);
    }

    public void bindNull(int index) {
        stmt.bindNull(index);
    }

    public void bindString(int index, String value) {
        stmt.bindString(index, value);
    }

    public int executeUpdateDelete() {
        int rows = stmt.executeUpdateDelete();
        written();
        return rows;
    }

    public long executeInsert() {
        long rowId = stmt.executeInsert();
        written();
        return rowId;
    }

    void written() {
        if (table != null && onWrite != null) {
            onWrite.accept(table);
        }
    }
}
