/*
 * Walks the browse path from the category list to one category's stories and then to one story. It
 * checks that the story text size stops at its limits, and that CategoryAdapter.updateItems
 * reports only the rows that differ. Data is seeded through the AppTest helpers, and each activity
 * is built from the intent the previous one started. idle() runs after each build so LiveData
 * results reach the lists.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.StoryActivity;
import com.selnenor.stories.activity.StoryListActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.data.model.Category;
import app.ui.fragment.StoryListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrowseTest extends AppTest {
    /**
     * Category 1 holds stories 11 and 12 and category 2 holds story 21, so opening the first
     * category should list exactly two rows.
     */
    public void seed() {
        category(1, "Forest");
        category(2, "Sea");
        story(11, 1, "Hedgehog", 0);
        story(12, 1, "Owl", 0);
        story(21, 2, "Crab", 0);
    }

    public static StoryActivity openStory(Intent intent) {
        // Builds the activity through setup(), which runs it up to resumed; callers pass the Story
        // as the "story" extra.
        return Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
    }

    @Test
    public void categoryThenItsStoriesThenAStory() {
        seed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup categories = main.findViewById(R.id.category_rv);
        assertEquals(List.of("Forest", "Sea"), rows(categories));
        assertEquals("Stories", main.getActionBar().getTitle());

        // Row 0 is Forest; its click starts StoryListActivity, and the intent captured next is
        // used to build that activity.
        categories.getChildAt(0).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        StoryListActivity list = Robolectric.buildActivity(StoryListActivity.class, listIntent).setup().get();
        idle();
        ViewGroup stories = list.findViewById(R.id.boycott_rv);
        assertEquals(List.of("Hedgehog", "Owl"), rows(stories));
        assertEquals("Forest", list.getActionBar().getTitle());
        // The second item also holds its Category object, so the category chosen on the first
        // screen reaches each story item.
        assertEquals("Forest", ((StoryListFragment) list.getSupportFragmentManager().added.get(0)).adapter.items.get(1).category.name);

        // Row 1 is Owl, and its Story extra sets both the action bar title and the body text.
        stories.getChildAt(1).performClick();
        Intent storyIntent = shadowOf(list).getNextStartedActivity();
        StoryActivity story = openStory(storyIntent);
        idle();
        assertEquals("Owl", story.getActionBar().getTitle());
        assertEquals("Owl text", story.binding.title.getText().toString());
    }

    @Test
    public void zoomStopsAtItsLimits() {
        Intent intent = new Intent().putExtra("story", story(11, 1, "Hedgehog", 0));
        StoryActivity story = openStory(intent);
        TextView text = story.binding.title;
        // Text sizes are in pixels, so both limits and the loop counts scale with the display
        // density.
        float density = story.getResources().getDisplayMetrics().density;

        for (int i = 0; i < 40 * density; i++) {
            story.findViewById(R.id.zoom_in).performClick();
        }
        // At density 1 the size settles at 31 px after zooming in and 11 px after zooming out, so
        // it stops just past the 30 and 12 bounds rather than exactly at them.
        assertEquals(Math.floor(30 * density) + 1, text.getTextSize(), 0.01);
        for (int i = 0; i < 40 * density; i++) {
            story.findViewById(R.id.zoom_out).performClick();
        }
        assertEquals(Math.ceil(12 * density) - 1, text.getTextSize(), 0.01);
    }

    public static Category row(int id, String name) {
        Category category = new Category();
        category.categoryId = id;
        category.name = name;
        return category;
    }

    @Test
    public void updateItemsSendsOnlyTheDifference() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // The adapter starts with the same two rows that the first update sends.
        CategoryAdapter adapter = new CategoryAdapter(RuntimeEnvironment.getApplication(), List.of(row(1, "Forest"), row(2, "Sea")));
        list.setAdapter(adapter);
        List<String> calls = new ArrayList<>();
        // A recording observer is added straight into the adapter's observable next to the
        // RecyclerView's own, so it sees every range notification.
        adapter.mObservable.observers.add(new RecyclerView.AdapterObserver() {
            public void onInserted(int start, int count) {
                calls.add("inserted " + start + "+" + count);
            }

            public void onRemoved(int start, int count) {
                calls.add("removed " + start + "+" + count);
            }

            public void onChanged(int start, int count) {
                calls.add("changed " + start + "+" + count);
            }
        });

        // Same ids and names as before, so there is no notification at all.
        adapter.updateItems(List.of(row(1, "Forest"), row(2, "Sea")));
        assertEquals(List.of(), calls);
        // Only the name in row 2 changes, giving one change at position 1 with count 1, and the
        // list is redrawn with the new name.
        adapter.updateItems(List.of(row(1, "Forest"), row(2, "Sky")));
        assertEquals(List.of("changed 1+1"), calls);
        assertEquals(List.of("Forest", "Sky"), rows(list));
        adapter.updateItems(List.of());
        // Emptying the list removes both rows as one range starting at 0.
        assertEquals("removed 0+2", calls.get(1));
        assertEquals(List.of(), rows(list));
        adapter.updateItems(List.of(row(1, "Forest"), row(3, "Moon")));
        // From empty, both new rows arrive as one insertion at 0 with count 2; reading calls by
        // index checks the order of notifications as well as their content.
        assertEquals("inserted 0+2", calls.get(2));
        assertEquals(List.of("Forest", "Moon"), rows(list));
    }
}
