/*
 * Declares storing one category and observing the full list of categories.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.model.Category;

import java.util.List;

public interface CategoryDao {

    void insert(Category category);

    LiveData<List<Category>> getCategories();


}
