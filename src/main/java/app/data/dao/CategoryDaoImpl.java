/*
 * Implements the category store on a Room database. Writes go through one insertion adapter whose
 * statement replaces any row with the same id, and each insert runs Room's main-thread check and
 * then its own transaction. Reads return LiveData that Room reruns against the category table
 * whenever that table is invalidated, mapping every row into a new Category.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl implements CategoryDao {
  public final RoomDatabase __db;

  /**
   * Builds the upsert statement and binds its values; a null name or modifiedDate is bound as SQL
   * NULL, so the column reads back as null.
   */
  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a Category whose categoryId already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `category` (`id`,`name`,`modified_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.categoryId);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.modifiedDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.modifiedDate);
        }
      }
    };
  }

  @Override
  public void insert(Category category) {
    // Room rejects this call on the main thread unless the database allows main-thread queries, so
    // callers should insert from a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only when insert() returns normally; endTransaction()
    // runs in the finally on every path.
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Category>> getCategories() {
    final String _sql = "select * from category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only the category table means writes made through insert() trigger a fresh call();
    // false runs the read without wrapping it in a transaction.
    return __db.mInvalidationTracker.createLiveData(new String[]{"category"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the read if the result lacks any of the three columns, so
          // these names must match the table's columns.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          // An empty table yields an empty list, not null; the capacity only presizes the list
          // from the row count.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _item.modifiedDate = null;
            } else {
              _item.modifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // release() waits for finalize rather than running after each call(), so every run of call()
      // reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
