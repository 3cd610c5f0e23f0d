package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.Category;

import d.s.i_2;
import d.s.o;
import d.s.q;
import d.u.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Columns are bound by position and read by name, so the names here must match the category table.
 */
public final class CategoryDaoImpl implements CategoryDao {
  public final o __db;

  public final i_2<Category> __insertionAdapterOfCategory;

  public CategoryDaoImpl(o __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new i_2<Category>(__db) {
      @Override
      public String c() {
        // OR REPLACE means inserting a category with an existing id overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `category` (`id`,`name`,`modified_date`) VALUES (?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Category value) {
        stmt.bindLong(1, value.categoryId);
        // A null name or modified date is stored as SQL NULL, and reads give back null for it.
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
    __db.b();
    __db.c();
    // m() is reached only when f() returns normally; d() runs in the finally on every path.
    try {
      __insertionAdapterOfCategory.f(category);
      __db.m();
    } finally {
      __db.d();
    }
  }

  @Override
  public LiveData<List<Category>> getCategories() {
    final String _sql = "select * from category";
    final q _statement = q.h(_sql, 0);
    return __db.e_3.b(new String[]{"category"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = c.a.a.a.a.j0(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = c.a.a.a.a.F(_cursor, "id");
          final int _cursorIndexOfName = c.a.a.a.a.F(_cursor, "name");
          final int _cursorIndexOfModifiedDate = c.a.a.a.a.F(_cursor, "modified_date");
          // The list starts sized to the row count; it is only a starting capacity.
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

      // j() waits for finalize rather than running after each call(), so every run of call()
      // reuses the same statement.
      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }
}
