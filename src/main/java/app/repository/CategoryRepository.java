/*
 * Holds the category DAO obtained through AppDatabase.getInstance, which CategoryListFragment
 * queries via CategoryViewModel.
 */
package app.repository;

import android.app.Application;

import com.selnenor.stories.db.AppDatabase;

import app.data.dao.CategoryDao;

public class CategoryRepository {
    public CategoryDao dao;

    public CategoryRepository(Application application) {
        dao = AppDatabase.getInstance(application).categoryDao();
    }

}
