/*
 * Connects story screens to the database: the constructor takes the story DAO and mirrors its full
 * story list into the stories mediator. UpdateBookmarkTask writes one story's bookmark value on a
 * worker thread. Fragments reach the other DAO queries through storyDao directly.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.selnenor.stories.db.AppDatabase;

import app.data.dao.StoryDao;
import app.data.model.Story;
import app.data.model.StoryItem;

import java.util.List;

public class StoryRepository {

    public AppDatabase database;
    public StoryDao storyDao;
    /**
     * Receives each list from getStories while the mediator itself is being observed.
     */
    public MediatorLiveData<List<StoryItem>> stories;


    public StoryRepository(Application application) {
        database = AppDatabase.getInstance(application);
        stories = new MediatorLiveData<>();
        storyDao = database.storyDao();
        // Register the DAO's story list as a source that forwards its values into the mediator
        LiveData storySource = storyDao.getStories();
        Observer observer = (Observer<List>) list -> stories.setValue(list);
        MediatorLiveData.Source mediatorSource = new MediatorLiveData.Source<>(storySource, observer);
        MediatorLiveData.Source existing = stories.mSources.putIfAbsent(storySource, mediatorSource);
        if (existing != null && existing.mObserver != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // The new source is attached at once only when stories.hasActiveObservers() holds. Otherwise nothing is
        // attached here.
        if (existing == null && stories.hasActiveObservers()) {
            mediatorSource.mLiveData.observeForever(mediatorSource);
        }
    }


    /**
     * Runs the bookmark write on an AsyncTask worker thread; an instance can execute only once, so
     * callers create a new task for each update.
     */
    public static class UpdateBookmarkTask extends AsyncTask<Story, Void, Void> {

        public StoryDao dao;

        public UpdateBookmarkTask(StoryDao storyDao) {
            dao = storyDao;
        }

        @Override
        public Void doInBackground(final Story... story) {
            // Only the first story argument is written; calling with no stories throws
            // ArrayIndexOutOfBoundsException.
            dao.updateBookMark(story[0].storyId, story[0].bookmark);
            return null;
        }

    }

}
