/*
 * Declares writing stories, setting a story's bookmark value, and observing story lists, each item
 * pairing a story with its category.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.model.StoryItem;
import app.data.model.Story;

import java.util.List;

public interface StoryDao {

    public void insert(Story story);

    public LiveData<List<StoryItem>> getStories();

    public LiveData<List<StoryItem>> getStoriesByCategory(int categoryId);

    public void updateBookMark(int storyId, int bookmark);

    public LiveData<List<StoryItem>> getBookmarkedStories();

}
