/*
 * Hosts the drawer-based main screen and swaps the content frame between the category list and the
 * bookmark list. The static showingBookmarks flag records which list is showing. Both show methods
 * set it, onCreate reads it to pick the first fragment, back handling reads it, and other
 * activities can set it before starting this one. Drawer items and options items share one
 * handler. Depending on the id, it toggles the drawer, switches fragments, opens an external store
 * page or opens a share chooser.
 */
package com.selnenor.stories.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.selnenor.stories.R;

import app.util.CustomToast;
import app.binding.layout.DrawerBinding;
import app.ui.fragment.BookmarkListFragment;
import app.ui.fragment.CategoryListFragment;
import app.startup.BaseActivity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	public ActionBarDrawerToggle drawerToggle;
	public DrawerBinding binding;
	public Context appContext;
	public long lastBackPressTime = 0L;
    public Resources resources;
    /**
     * Being static, the flag survives recreation of this activity and lets StoryActivity ask for
     * the bookmark list before starting it.
     */
    public static boolean showingBookmarks = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		// Drawer item taps reuse onOptionsItemSelected, so drawer ids and menu ids are handled in
		// one place.
		binding.navigationView.setNavigationItemSelectedListener(this::onOptionsItemSelected);

		appContext = MainActivity.this;
		resources = getResources();

		drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close);
		// Registers the toggle as a drawer listener.
		if (binding.drawerLayout.mListeners == null) {
			// The list is created only when it is missing, so any listeners already registered are
			// kept.
			binding.drawerLayout.mListeners = new ArrayList<>();
		}
		binding.drawerLayout.mListeners.add(drawerToggle);

		if (!showingBookmarks) {
		    showHomeFragment();
        } else {
            showBookmarkFragment();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stores the new intent so later getIntent calls return it instead of the intent that
		// created the activity.
		setIntent(intent);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
       // Matches the indicator to the drawer's open or closed state once any restored state has
       // been applied.
       drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        drawerToggle.mActivityImpl.getThemeUpIndicator();
        drawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Lets the drawer toggle handle the home button.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home && drawerToggle.mDrawerIndicatorEnabled) {
            drawerToggle.toggle();
            return true;
        } else if (menuItem.getItemId() == R.id.nav_home) {
            showHomeFragment();

		} else if (menuItem.getItemId() == R.id.nav_bookmark) {
		    showBookmarkFragment();

		} else {
			if (menuItem.getItemId() == R.id.menu_item_bookmark) {
				showBookmarkFragment();
			}

			if (menuItem.getItemId() == R.id.nav_more) {

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(i);

			}
			if (menuItem.getItemId() == R.id.nav_share) {

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Stories");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "\nCheck Stories for kids with this app.\n\n" + "https://play.google.com/store/apps/details?id=com.selnenor.stories" + "\n\n");
				startActivity(Intent.createChooser(sendIntent, "choose one"));
			}

			// Ids handled in this branch, and unknown ids, return the superclass result without
			// closing the drawer.
			return super.onOptionsItemSelected(menuItem);
		}

		// Only the home and bookmark drawer items reach this point; the drawer closes after the
		// fragment swap and false is returned.
		binding.drawerLayout.closeDrawer(Gravity.START, true);
		
		return false;
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open drawer, then leaves the bookmark list for home, and counts
		// toward exiting only on the home list.
		if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(Gravity.START)) {
			binding.drawerLayout.closeDrawer(Gravity.START, true);
		} else if (showingBookmarks){
		    showHomeFragment();
        } else {
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms finish the activity. For example, presses at t=0 and
            // t=1500 exit, while presses at t=0 and t=2500 only show the toast again and restart
            // the window. Because lastBackPressTime starts at 0, the first press always shows the
            // toast.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime;
                CustomToast.show(this, resources.getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        }
	}

	/**
	 * Each call builds a new CategoryListFragment and replaces whatever is in main_frame. The
	 * transaction is never added to the back stack, so back navigation is handled only by
	 * onBackPressed.
	 */
	public void showHomeFragment() {
	    FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment mainFragment = new CategoryListFragment();
        mainFragment.setArguments(new Bundle());
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.replace(R.id.main_frame, mainFragment, CategoryListFragment.class.getSimpleName());
        fragmentTransaction.commit();

        showingBookmarks = false;
    }

	/**
	 * Mirrors showHomeFragment for the bookmark list; commit only schedules the swap, and the flag
	 * is set right after.
	 */
	public void showBookmarkFragment() {
	    FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment categoryFragment = new BookmarkListFragment();
        categoryFragment.setArguments(new Bundle());
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.replace(R.id.main_frame, categoryFragment, BookmarkListFragment.class.getSimpleName());
        fragmentTransaction.commit();

        showingBookmarks = true;
    }
	
}
