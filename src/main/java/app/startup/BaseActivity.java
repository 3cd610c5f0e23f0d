/*
 * Abstract AppCompat activity base. It enables vector drawables from resources, shows an up button
 * when an action bar exists, and inflates menu_main as the options menu. It routes the up button
 * to back handling and clears the static AppDatabase instance whenever the activity stops.
 */
package app.startup;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.BackStackRecord;

import com.selnenor.stories.R;
import com.selnenor.stories.db.AppDatabase;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        ArrayList<BackStackRecord> backStack = getSupportFragmentManager().mBackStack;
        // nothing on the fragment back stack: close the activity
        if ((backStack != null ? backStack.size() : 0) == 0) {
            finish();
        } else {
            // Otherwise the press goes through the dispatcher, so back stack entries are handled
            // before the activity closes.
            mOnBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportFragmentManager();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the shared database field stays null until something assigns it
        // again.
        AppDatabase.instance = null;
    }

    public void setActionBarTitle(String str) {
        if (str == null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(str);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up behaves like back, then super still receives the item, and its result is
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
