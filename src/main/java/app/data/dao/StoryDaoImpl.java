/*
 * Persists stories in a Room database and serves observable lists that pair each story with its
 * category. Writes use a reusable upsert adapter and a shared UPDATE statement, each run in its
 * own transaction after Room's main-thread check. The three list queries share one shape: inside a
 * transaction, scan the story rows once to gather distinct category ids, fetch those categories in
 * batches through __fetchRelationshipCategory, then rewind and build one StoryItem per row. Room
 * reruns each query when the story or category table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.collection.ContainerHelpers;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Category;
import app.data.model.Story;
import app.data.model.StoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoryDaoImpl implements StoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Story> __insertionAdapterOfStory;

  /**
   * One UPDATE statement reused across updateBookMark calls; its lock flag marks whether a caller
   * currently holds the cached copy.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateBookMark;

  public StoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStory = new EntityInsertionAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a storyId of 0 into NULL for the id column, so a Story left at id 0
        // is inserted without an explicit id, while a non-zero id replaces the row holding that
        // id.
        return "INSERT OR REPLACE INTO `story` (`id`,`category_id`,`name`,`description`,`book_mark`,`note`,`modified_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        stmt.bindLong(1, value.storyId);
        // storyTypeId is written to the category_id column; the reads map that column back into
        // storyTypeId and use it to look up the Category.
        stmt.bindLong(2, value.storyTypeId);
        if (value.storyName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.storyName);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        // bookmark is bound as a plain number; getBookmarkedStories later selects only rows where
        // it equals 1.
        stmt.bindLong(5, value.bookmark);
        if (value.note == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.note);
        }
        if (value.modifiedDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.modifiedDate);
        }
      }
    };
    this.__preparedStmtOfUpdateBookMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the bookmark value and placeholder 2 the story id, the reverse of
        // updateBookMark's parameter order.
        final String _query = "UPDATE story SET book_mark = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Story story) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStory.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookMark(int storyId, int bookmark) {
    __db.assertNotMainThread();
    // acquire() hands out the cached statement when it is free and otherwise creates a new one, so
    // concurrent calls never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMark.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookmark);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, storyId);
    // Arguments are bound before beginTransaction(); only executeUpdateDelete and
    // setTransactionSuccessful() sit inside the try whose finally runs endTransaction().
    __db.beginTransaction();
    try {
      // A storyId that matches no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      if (_stmt == __preparedStmtOfUpdateBookMark.mStmt) {
        __preparedStmtOfUpdateBookMark.mLock.set(false);
      }
    }
  }

  @Override
  public LiveData<List<StoryItem>> getStories() {
    final String _sql = "SELECT * FROM Story";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing both category and Story makes a change to either table rerun call(), since each item
    // carries its Category as well as its Story.
    return __db.mInvalidationTracker.createLiveData(new String[]{"category","Story"}, true, new Callable<List<StoryItem>>() {
      @Override
      public List<StoryItem> call() throws Exception {
        // The transaction spans the story scan and the category fetch, so both reads happen within
        // one transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mark");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            // Keys are category ids and values start as null; putting an id twice keeps one key,
            // so each category is fetched once however many stories share it.
            final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>(10);
            while (_cursor.moveToNext()) {
              // Rows with a NULL category_id add no key and later get a null category.
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row; without this the second moveToNext loop would find
            // the cursor exhausted and return an empty list.
            _cursor.moveToPosition(-1);
            // Fills each collected key with its Category, leaving null for ids with no matching
            // category row.
            __fetchRelationshipCategory(_collectionCategory);
            // The result keeps cursor order and holds exactly one item per story row.
            final List<StoryItem> _result = new ArrayList<StoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StoryItem _item;
              final Story _tmpStory;
              // A Story is built unless every column of the row is NULL, in which case the item's
              // story is null; a single non-null column is enough to build it.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBookMark) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpStory = new Story();
                _tmpStory.storyId = _cursor.getInt(_cursorIndexOfId);
                _tmpStory.storyTypeId = _cursor.getInt(_cursorIndexOfCategoryId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpStory.storyName = null;
                } else {
                  _tmpStory.storyName = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpStory.description = null;
                } else {
                  _tmpStory.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpStory.bookmark = _cursor.getInt(_cursorIndexOfBookMark);
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpStory.note = null;
                } else {
                  _tmpStory.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                  _tmpStory.modifiedDate = null;
                } else {
                  _tmpStory.modifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                }
              }  else  {
                _tmpStory = null;
              }
              Category _tmpCategory = null;
              // The category comes from the map filled above, so it is null when category_id is
              // NULL or names no existing category.
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
                _tmpCategory = _collectionCategory.get(_tmpKey_1);
              }
              _item = new StoryItem();
              _item.story = _tmpStory;
              _item.category = _tmpCategory;
              _result.add(_item);
            }
            // setTransactionSuccessful() is reached only after every row is built; an exception skips it and goes
            // straight to the cursor close and endTransaction().
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StoryItem>> getStoriesByCategory(int categoryId) {
    // Same flow as getStories, restricted to rows whose category_id equals the argument, so every
    // returned item shares one Category, or null if it does not exist.
    final String _sql = "SELECT * FROM Story WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id is bound once when the LiveData is created; each rerun of call() reuses that
    // binding.
    _statement.bindLong(_argIndex, categoryId);
    return __db.mInvalidationTracker.createLiveData(new String[]{"category","Story"}, true, new Callable<List<StoryItem>>() {
      @Override
      public List<StoryItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mark");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>(10);
            // Every row here has the same category_id, so the map ends with at most one key and
            // the category query binds one argument.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            // The first loop leaves the cursor past the last row, so it must be rewound before
            // items are built.
            _cursor.moveToPosition(-1);
            __fetchRelationshipCategory(_collectionCategory);
            final List<StoryItem> _result = new ArrayList<StoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StoryItem _item;
              final Story _tmpStory;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBookMark) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpStory = new Story();
                _tmpStory.storyId = _cursor.getInt(_cursorIndexOfId);
                _tmpStory.storyTypeId = _cursor.getInt(_cursorIndexOfCategoryId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpStory.storyName = null;
                } else {
                  _tmpStory.storyName = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpStory.description = null;
                } else {
                  _tmpStory.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpStory.bookmark = _cursor.getInt(_cursorIndexOfBookMark);
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpStory.note = null;
                } else {
                  _tmpStory.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                  _tmpStory.modifiedDate = null;
                } else {
                  _tmpStory.modifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                }
              }  else  {
                _tmpStory = null;
              }
              Category _tmpCategory = null;
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
                _tmpCategory = _collectionCategory.get(_tmpKey_1);
              }
              _item = new StoryItem();
              _item.story = _tmpStory;
              _item.category = _tmpCategory;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement stays bound to categoryId for as long as the LiveData can rerun the query
        // and is released only here.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StoryItem>> getBookmarkedStories() {
    // Only rows whose book_mark equals exactly 1 are listed; other non-zero values do not count as
    // bookmarked.
    final String _sql = "SELECT * FROM Story where book_mark = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the Story table is watched, an updateBookMark call refreshes this list, so a story
    // appears or drops out after its value changes.
    return __db.mInvalidationTracker.createLiveData(new String[]{"category","Story"}, true, new Callable<List<StoryItem>>() {
      @Override
      public List<StoryItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mark");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final LongSparseArray<Category> _collectionCategory = new LongSparseArray<Category>(10);
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
                _collectionCategory.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCategory(_collectionCategory);
            final List<StoryItem> _result = new ArrayList<StoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StoryItem _item;
              final Story _tmpStory;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBookMark) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpStory = new Story();
                _tmpStory.storyId = _cursor.getInt(_cursorIndexOfId);
                _tmpStory.storyTypeId = _cursor.getInt(_cursorIndexOfCategoryId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpStory.storyName = null;
                } else {
                  _tmpStory.storyName = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpStory.description = null;
                } else {
                  _tmpStory.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpStory.bookmark = _cursor.getInt(_cursorIndexOfBookMark);
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpStory.note = null;
                } else {
                  _tmpStory.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                  _tmpStory.modifiedDate = null;
                } else {
                  _tmpStory.modifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                }
              }  else  {
                _tmpStory = null;
              }
              Category _tmpCategory = null;
              if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
                _tmpCategory = _collectionCategory.get(_tmpKey_1);
              }
              _item = new StoryItem();
              _item.story = _tmpStory;
              _item.category = _tmpCategory;
              _result.add(_item);
            }
            // With no bookmarked stories the transaction still commits and an empty list is
            // returned; the category fetch returned at once for the empty map.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Replaces the null value of each key in _map with the Category whose id equals that key,
   * querying the category table through an IN list; keys without a matching row stay null. The map
   * is both input and output, so callers read results from the same object they passed in.
   */
  public final void __fetchRelationshipCategory(
      final LongSparseArray<Category> _map) {
    // No keys means no query at all, which also avoids building an empty IN ().
    if (_map.size() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999)  {
      // Above 999 keys the work is split into chunks so that no single IN list binds more than 999
      // parameters.
      LongSparseArray<Category> _tmpInnerMap = new LongSparseArray<Category>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Each full chunk of 999 is queried at once and passed to _map.putAll() before a fresh chunk
        // starts.
        if(_tmpIndex == 999) {
          __fetchRelationshipCategory(_tmpInnerMap);
          // putAll copies the filled chunk into _map under the same keys, overwriting their null
          // placeholders.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Category>(999);
          _tmpIndex = 0;
        }
      }
      // For 2500 keys the loop queries two full chunks of 999 and this step queries the remaining
      // 502; when the count is an exact multiple of 999, _tmpIndex is 0 here and nothing more is
      // queried.
      if(_tmpIndex > 0) {
        __fetchRelationshipCategory(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so the large map is never queried as one statement.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`modified_date` FROM `category` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Emits one ? per key with commas between them; three keys give IN (?,?,?).
    for (int i = 0; i < _inputSize; i++) {
      _stringBuilder.append("?");
      if (i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count gives the query one bindable slot per key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, one per placeholder built above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column the method returns with every value still null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      // Rows come back in no fixed order, so each row is matched to its key by id rather than by
      // position.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // compact the map first, then look the key up among its keys
          if (_map.mGarbage) {
            _map.gc();
          }
          // Only ids that were requested are stored; a row whose id is not a key is skipped.
          if (ContainerHelpers.binarySearch(_map.mKeys, _map.mSize, _tmpKey) >= 0) {
            final Category _item_1;
            _item_1 = new Category();
            _item_1.categoryId = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _item_1.modifiedDate = null;
            } else {
              _item_1.modifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            // put on an existing key overwrites the null placeholder with the built Category.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
