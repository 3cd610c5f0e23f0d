// Stand-in for androidx SupportSQLiteDatabase: the database as the schema delegate and TableInfo see it.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String sql);

    static SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        return new SupportSQLiteDatabase() {
            @Override
            public void execSQL(String sql) {
                db.execSQL(sql);
            }

            @Override
            public Cursor query(String sql) {
                return db.rawQuery(sql, null);
            }
        };
    }
}
