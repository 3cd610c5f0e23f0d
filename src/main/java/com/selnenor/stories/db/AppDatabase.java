/*
 * Gives access to a single shared Room database, whose DAOs are reached through the three
 * accessors.
 */
package com.selnenor.stories.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.data.dao.CategoryDao;
import app.data.dao.DbVersionDao;
import app.data.dao.StoryDao;

public abstract class AppDatabase extends RoomDatabase {
    /** One per process until BaseActivity.onStop clears it. */
    public static AppDatabase instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. The application
     * context keeps the static field from holding an activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase_Impl(context.getApplicationContext());
        }
        return instance;
    }

    public abstract CategoryDao categoryDao();

    public abstract StoryDao storyDao();

    public abstract DbVersionDao dbVersionDao();
}
