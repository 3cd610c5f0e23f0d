/*
 * Covers bookmarking a story with the story screen's floating button and opening the bookmark list
 * from the story menu. It also checks how the bookmark list and the underlying LiveData query
 * react when UpdateBookmarkTask changes a row. Writes go through the inline executor set in
 * AppTest, and idle() then lets LiveData observers and toasts run, so each assertion follows an
 * idle() call. Results are checked both on screen and in the story table.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.StoryActivity;

import app.data.model.Story;
import app.data.model.StoryItem;
import app.repository.StoryRepository;
import app.ui.fragment.BookmarkListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends AppTest {
    public static String toastText() {
        // Reads the message from the first child of the latest toast's custom view.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    public static List<String> bookmarked() {
        // Each row comes back as the id followed by '|', so story 11 gives "11|".
        return SplashScreenActivityTest.table("SELECT id FROM story WHERE book_mark = 1");
    }

    public static BookmarkListFragment bookmarkList(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // The title confirms MainActivity opened on the bookmark fragment rather than the category
        // list.
        assertEquals("Bookmarks", main.getActionBar().getTitle());
        // Assumes the bookmark fragment is the first one added.
        return (BookmarkListFragment) main.getSupportFragmentManager().added.get(0);
    }

    @Test
    public void fabTogglesTheBookmark() {
        StoryActivity story = BrowseTest.openStory(new Intent().putExtra("story", story(11, 1, "Hedgehog", 0)));

        // The story starts unbookmarked, so the first click adds it and the second removes it;
        // each click changes the row, the toast text and the button icon together.
        story.binding.fab.performClick();
        idle();
        assertEquals(List.of("11|"), bookmarked());
        assertEquals("Bookmark Added", toastText());
        assertEquals(R.drawable.ic_vector_bookmark, shadowOf(story.binding.fab.getDrawable()).getCreatedFromResId());

        story.binding.fab.performClick();
        idle();
        assertEquals(List.of(), bookmarked());
        assertEquals("Bookmark Removed", toastText());
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(story.binding.fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void storyMenuOpensTheBookmarkList() {
        category(1, "Forest");
        story(12, 1, "Owl", 0);
        StoryActivity story = BrowseTest.openStory(new Intent().putExtra("story", story(11, 1, "Hedgehog", 1)));
        // The menu item sets the static showingBookmarks flag and starts MainActivity, which is
        // built below from the intent it started.
        shadowOf(story).clickMenuItem(R.id.menu_item_bookmark);
        assertTrue(MainActivity.showingBookmarks);

        BookmarkListFragment list = bookmarkList(shadowOf(story).getNextStartedActivity());
        // Only Hedgehog appears, because story 12 has bookmark 0.
        assertEquals(List.of("Hedgehog"), rows(list.binding.recyclerView));
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, list.binding.emptyLayout.mRoot.getVisibility());

        // Clicking a row starts StoryActivity with the whole Story as a Serializable "story"
        // extra.
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(11, ((Story) opened.getSerializableExtra("story")).storyId);
    }

    @Test
    public void bookmarkListFollowsBookmarksAndShowsTheEmptyLayout() {
        Story story = story(11, 1, "Hedgehog", 0);
        // Set before building, so the activity opens straight on the bookmark list without a menu
        // click.
        MainActivity.showingBookmarks = true;
        BookmarkListFragment list = bookmarkList(new Intent());

        // With no bookmarked rows the list is hidden and the empty layout shown; the two views
        // swap each time the observed list goes between empty and non-empty.
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, list.binding.emptyLayout.mRoot.getVisibility());

        story.bookmark = 1;
        // A new task is made for each write, since an AsyncTask can only be executed once; the
        // inline executor writes at once and idle() delivers the new query result.
        new StoryRepository.UpdateBookmarkTask(database().storyDao()).execute(story);
        idle();
        assertEquals(List.of("Hedgehog"), rows(list.binding.recyclerView));
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, list.binding.emptyLayout.mRoot.getVisibility());

        story.bookmark = 0;
        new StoryRepository.UpdateBookmarkTask(database().storyDao()).execute(story);
        idle();
        assertEquals(List.of(), rows(list.binding.recyclerView));
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, list.binding.emptyLayout.mRoot.getVisibility());
    }

    @Test
    public void observedQueryComputesAgainAfterWrite() {
        Story story = story(11, 1, "Hedgehog", 0);
        // Observing the DAO's LiveData directly, without any screen, shows the query is run again
        // after a write to the story table.
        LiveData<List<StoryItem>> bookmarks = database().storyDao().getBookmarkedStories();
        List<Integer> sizes = new ArrayList<>();
        bookmarks.observeForever(items -> sizes.add(items.size()));
        idle();

        story.bookmark = 1;
        new StoryRepository.UpdateBookmarkTask(database().storyDao()).execute(story);
        idle();
        // The 0 comes from the first delivery after observing and the 1 from after the bookmark
        // write; a write that did not trigger a new query would leave only [0].
        assertEquals(List.of(0, 1), sizes);
    }
}
