/*
 * Gives story screens a StoryRepository and a per-category story query; the stories mediator
 * starts out holding null.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;

import app.data.model.StoryItem;
import app.repository.StoryRepository;

import java.util.List;

public class StoryViewModel extends AndroidViewModel {

    public StoryRepository repository;
    public final MediatorLiveData<List<StoryItem>> stories = new MediatorLiveData<>();

    public StoryViewModel(Application application) {
        super(application);
        stories.setValue(null);
        repository = new StoryRepository(application);

    }

    public LiveData<List<StoryItem>> getStoriesByCategory(int categoryId) {
        // Returns the DAO's LiveData directly, so each call yields whatever query object the DAO
        // creates for that id.
        return repository.storyDao.getStoriesByCategory(categoryId);
    }
}
