/*
 * Gives category screens a CategoryRepository whose DAO they observe; the categories mediator
 * starts out holding null.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import app.data.model.Category;
import app.repository.CategoryRepository;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel {

    public CategoryRepository repository;
    public final MediatorLiveData<List<Category>> categories = new MediatorLiveData<>();

    public CategoryViewModel(Application application) {
        super(application);
        // Once setValue has run, an observer that becomes active receives this null value.
        categories.setValue(null);
        repository = new CategoryRepository(application);
    }

}
