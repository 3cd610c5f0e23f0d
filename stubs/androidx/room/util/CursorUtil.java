// Stand-in for Room's cursor helper: column indices by name.
package androidx.room.util;

import android.database.Cursor;

import java.util.Arrays;

public class CursorUtil {
    /** Column index, or IllegalArgumentException when absent. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = getColumnIndex(cursor, name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }

    /** Column index, or -1 when absent. */
    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndex("`" + name + "`");
    }
}
