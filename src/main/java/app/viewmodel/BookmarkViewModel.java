/*
 * Holds a StoryRepository and saves a story's bookmark on a worker thread.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.model.Story;
import app.repository.StoryRepository;

public class BookmarkViewModel extends AndroidViewModel {

    public StoryRepository repository;


    public BookmarkViewModel(Application application) {
        super(application);
        repository = new StoryRepository(application);
    }


    public void updateBookmark(Story story) {
        // Creates a new task for every call, since an AsyncTask can execute only once.
        new StoryRepository.UpdateBookmarkTask(repository.storyDao).execute(story);
    }
}
