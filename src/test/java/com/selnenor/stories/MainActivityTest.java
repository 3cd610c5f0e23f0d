/*
 * Drives MainActivity's navigation drawer, toolbar menu and back key, and StoryActivity's up
 * button. launch builds the activity and idles the looper. tapDrawerItem opens the drawer through
 * the home menu item, then taps an entry by its child index in the navigation view. The fragment
 * on show is read as the first fragment added to the support fragment manager.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.StoryActivity;

import app.ui.fragment.BookmarkListFragment;
import app.ui.fragment.CategoryListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    public MainActivity main;

    public MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public boolean drawerOpen() {
        return main.binding.drawerLayout.isDrawerOpen(Gravity.START);
    }

    public void tapDrawerItem(int index) {
        // Assumes the drawer is closed, since the home item toggles it and the next line asserts
        // it is open.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen());
        ((ViewGroup) main.binding.navigationView).getChildAt(index).performClick();
        idle();
    }

    public Class<?> shownFragment() {
        // Relies on only one fragment being added at a time.
        return main.getSupportFragmentManager().added.get(0).getClass();
    }

    @Test
    public void drawerItems() {
        launch();
        // Two home clicks show that the item toggles the drawer open and then shut.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(drawerOpen());

        // Entries 0 and 1 swap between the bookmark and category fragments and close the drawer;
        // entries 2 and 3 start other activities instead.
        tapDrawerItem(1);
        assertEquals(BookmarkListFragment.class, shownFragment());
        assertFalse(drawerOpen());
        tapDrawerItem(0);
        assertEquals(CategoryListFragment.class, shownFragment());
        assertFalse(drawerOpen());

        tapDrawerItem(2);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Entry 2 sends a VIEW intent for the developer's store page.
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", more.getDataString());
        // the other entries leave the drawer open
        assertTrue(drawerOpen());
        ((ViewGroup) main.binding.navigationView).getChildAt(3).performClick();
        // Entry 3 wraps a plain-text share intent in a chooser, and the shared text contains the
        // app's store page.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.selnenor.stories"));

        // The toolbar bookmark item reaches the same fragment as drawer entry 1.
        shadowOf(main).clickMenuItem(R.id.menu_item_bookmark);
        assertEquals(BookmarkListFragment.class, shownFragment());
    }

    @Test
    public void backKey() {
        launch();
        shadowOf(main).clickMenuItem(android.R.id.home);
        // With the drawer open, back only closes it.
        main.onBackPressed();
        assertFalse(drawerOpen());

        // Back from the bookmark fragment returns to the categories and clears the static flag, so
        // a later MainActivity also opens on categories.
        main.showBookmarkFragment();
        main.onBackPressed();
        assertEquals(CategoryListFragment.class, shownFragment());
        assertFalse(MainActivity.showingBookmarks);

        // From the category list, the first back only shows the toast and records the time in
        // lastBackPressTime.
        main.onBackPressed();
        assertEquals("Press back again to exit", BookmarkTest.toastText());
        assertFalse(main.isFinishing());
        // Moving the stored time 2500 ms back makes the earlier press too old, so the next press
        // shows the toast again instead of finishing; the press straight after it falls inside the
        // window and finishes.
        main.lastBackPressTime -= 2500;
        // Clearing earlier toasts makes sure the toast checked next is a new one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Press back again to exit", BookmarkTest.toastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storyUpButtonGoesBack() {
        StoryActivity story = BrowseTest.openStory(new Intent().putExtra("story", story(11, 1, "Hedgehog", 0)));
        // The story screen has no fragment back stack, so up must finish the activity rather than
        // pop a fragment.
        assertNull(story.getSupportFragmentManager().mBackStack);
        shadowOf(story).clickMenuItem(android.R.id.home);
        assertTrue(story.isFinishing());
    }
}
