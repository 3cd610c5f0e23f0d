package app.viewmodel;

import android.app.Application;

import d.p.o;

import app.data.model.Category;
import app.repository.CategoryRepository;

import java.util.List;

/**
 * Fragments read categories through repository.dao, not through the categories field.
 */
public class CategoryViewModel extends d.p.a {

    public CategoryRepository repository;
    public final o<List<Category>> categories = new o<>();

    public CategoryViewModel(Application application) {
        super(application);
        categories.k(null);
        // Each instance builds its own CategoryRepository.
        repository = new CategoryRepository(application);
    }

}
