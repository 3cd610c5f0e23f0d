// Stand-in for the fragment manager: keeps an activity's fragments in step with its lifecycle.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final Activity activity;
    public final List<Fragment> added = new ArrayList<>();
    /** The back stack; null until something is put on it. */
    public ArrayList<BackStackRecord> mBackStack;
    public int state = LifecycleRegistry.INITIALIZED;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the fragment in the container; returns the one it replaced, or null. */
    public Fragment replace(int containerId, Fragment fragment) {
        Fragment replaced = null;
        for (Fragment old : new ArrayList<>(added)) {
            if (old.container != null && old.container.getId() == containerId) {
                old.moveTo(LifecycleRegistry.DESTROYED);
                added.remove(old);
                replaced = old;
            }
        }
        if (fragment != null) {
            fragment.host = activity;
            fragment.container = activity.findViewById(containerId);
            fragment.lifecycle = new LifecycleRegistry();
            fragment.viewLifecycle = new LifecycleRegistry();
            added.add(fragment);
            fragment.moveTo(state);
        }
        return replaced;
    }

    public void popBackStack() {
        mBackStack.remove(mBackStack.size() - 1).undo();
    }

    public void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
    }
}
