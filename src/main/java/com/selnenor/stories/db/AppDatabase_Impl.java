/*
 * Opens the stories.db file in the constructor and creates each DAO once, so the accessors only
 * return the stored objects.
 */
package com.selnenor.stories.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

import app.data.RoomSchemaCallback;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.DbVersionDao;
import app.data.dao.DbVersionDaoImpl;
import app.data.dao.StoryDao;
import app.data.dao.StoryDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public final CategoryDao _categoryDao;
    public final StoryDao _storyDao;
    public final DbVersionDao _dbVersionDao;

    public AppDatabase_Impl(Context context) {
        // SplashScreenActivity.onCreate reads the version row on the main thread
        allowMainThreadQueries = true;
        // The database is opened writable during construction, so any schema setup runs on the
        // thread that calls the constructor.
        db = new RoomOpenHelper(context, "stories.db", new RoomSchemaCallback(this, 1)).getWritableDatabase();
        // Each DAO receives this database, so all three work through the same opened connection.
        _categoryDao = new CategoryDaoImpl(this);
        _storyDao = new StoryDaoImpl(this);
        _dbVersionDao = new DbVersionDaoImpl(this);
    }

    @Override
    public CategoryDao categoryDao() {
        return _categoryDao;
    }

    @Override
    public StoryDao storyDao() {
        return _storyDao;
    }

    @Override
    public DbVersionDao dbVersionDao() {
        return _dbVersionDao;
    }
}
