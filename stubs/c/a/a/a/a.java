// Stand-in for the obfuscated helper class holding Room's query/cursor utilities and data binding's setText.
package c.a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.widget.TextView;

import d.s.o;
import d.s.q;

import java.util.Arrays;

public class a {
    /** Runs query on db with its bound arguments (maybeCopy is not needed: the cursor stays usable). */
    public static Cursor j0(o db, q query, boolean maybeCopy, CancellationSignal signal) {
        return db.db.rawQueryWithFactory((database, driver, editTable, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] == null) {
                    program.bindNull(i + 1);
                } else {
                    program.bindLong(i + 1, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    /** Column index, or IllegalArgumentException when absent. */
    public static int F(Cursor cursor, String name) {
        int index = E(cursor, name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }

    /** Column index, or -1 when absent. */
    public static int E(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndex("`" + name + "`");
    }

    /** Sets the text only when it differs (null and "" count as the same). */
    public static void t0(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (!TextUtils.equals(text == null ? "" : text, old == null ? "" : old)) {
            view.setText(text);
        }
    }
}
