// Stand-in for AppCompatActivity: an Activity that is a lifecycle owner, hosts fragments and sets a toolbar as action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    public final FragmentManager fragments = new FragmentManager(this);
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();

    /** Handles back: pops the fragment back stack, else finishes. */
    public class OnBackPressedDispatcher {
        /**
         * Unlike the library's dispatcher, this one takes no registered callbacks: it checks the
         * fragment back stack itself and otherwise finishes the activity.
         */
        public void onBackPressed() {
            if (fragments.mBackStack != null && !fragments.mBackStack.isEmpty()) {
                fragments.popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    /** The fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The action bar, or null. */
    public ActionBar getSupportActionBar() {
        // Makes a new wrapper on each call, where the library returns the same action bar object
        // every time.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Checks a permission request code. */
    public void validateRequestPermissionsRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    public void moveTo(int state) {
        lifecycle.setState(state);
        fragments.moveTo(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTo(LifecycleRegistry.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        moveTo(LifecycleRegistry.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        moveTo(LifecycleRegistry.RESUMED);
    }

    @Override
    public void onPause() {
        moveTo(LifecycleRegistry.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        moveTo(LifecycleRegistry.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        moveTo(LifecycleRegistry.DESTROYED);
        super.onDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : fragments.added) {
                if (fragment.hasOptionsMenu) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                }
            }
        }
        return show;
    }
}
