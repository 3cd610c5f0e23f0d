package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import d.p.o;

import app.data.model.StoryItem;
import app.repository.StoryRepository;

import java.util.List;

public class StoryViewModel extends d.p.a {

    public StoryRepository repository;
    public final o<List<StoryItem>> stories = new o<>();

    public StoryViewModel(Application application) {
        super(application);
        stories.k(null);
        // Each view model creates its own StoryRepository, which registers its own story source.
        repository = new StoryRepository(application);

    }

    /**
     * Goes straight to the DAO, so the stories field is not involved.
     */
    public LiveData<List<StoryItem>> getStoriesByCategory(int categoryId) {
        return repository.storyDao.getStoriesByCategory(categoryId);
    }
}
