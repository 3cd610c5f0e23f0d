/*
 * Stores and looks up DbVersion records in a Room database. insert() upserts one record by id
 * inside a transaction, and findById() runs a one-shot parameterized query that returns the
 * matching record or null. Both run Room's main-thread check before touching the database, and
 * each maps every column, turning Java null into SQL NULL and back.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DbVersion;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DbVersionDaoImpl implements DbVersionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DbVersion> __insertionAdapterOfDbVersion;

  public DbVersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the query is id, db_version, note1, note2, so bind indexes 1 to 4 follow
    // that order; dbVersionName maps to the db_version column.
    this.__insertionAdapterOfDbVersion = new EntityInsertionAdapter<DbVersion>(__db) {
      @Override
      public String createQuery() {
        // An existing row with the same id is overwritten, so inserting the same id twice leaves
        // one row holding the later values.
        return "INSERT OR REPLACE INTO `dbversion` (`id`,`db_version`,`note1`,`note2`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbVersion value) {
        stmt.bindLong(1, value.dbVersionId);
        if (value.dbVersionName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dbVersionName);
        }
        if (value.note1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.note1);
        }
        if (value.note2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.note2);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(DbVersion dbVersion) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only when insert() returns normally; endTransaction()
    // runs in the finally whether or not it
    // throws.
    try {
      __insertionAdapterOfDbVersion.insert(dbVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbVersion findById(int dbVersionId) {
    // SQLite matches table names without regard to case, so dbVersion here is the same dbversion
    // table that the insert writes.
    final String _sql = "SELECT * FROM dbVersion WHERE id = ?";
    // The query holds one argument slot; dbVersionId is bound to slot 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbVersionId);
    __db.assertNotMainThread();
    // The query runs synchronously on the caller's thread and returns a plain object rather than
    // LiveData, which is why the main-thread check comes first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDbVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "db_version");
      final int _cursorIndexOfNote1 = CursorUtil.getColumnIndexOrThrow(_cursor, "note1");
      final int _cursorIndexOfNote2 = CursorUtil.getColumnIndexOrThrow(_cursor, "note2");
      final DbVersion _result;
      // Only the first row is read; when no row has that id the method returns null, so callers
      // must handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new DbVersion();
        _result.dbVersionId = _cursor.getInt(_cursorIndexOfDbVersionId);
        if (_cursor.isNull(_cursorIndexOfDbVersionName)) {
          _result.dbVersionName = null;
        } else {
          _result.dbVersionName = _cursor.getString(_cursorIndexOfDbVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfNote1)) {
          _result.note1 = null;
        } else {
          _result.note1 = _cursor.getString(_cursorIndexOfNote1);
        }
        if (_cursor.isNull(_cursorIndexOfNote2)) {
          _result.note2 = null;
        } else {
          _result.note2 = _cursor.getString(_cursorIndexOfNote2);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release() follows close() in the finally, so it runs on a normal return and on an exception.
      _statement.release();
    }
  }
}
