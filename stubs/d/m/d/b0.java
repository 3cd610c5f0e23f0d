// Stand-in for the fragment manager: keeps an activity's fragments in step with its lifecycle.
package d.m.d;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class b0 {
    public final Activity activity;
    public final List<m> added = new ArrayList<>();
    /** The back stack; null until something is put on it. */
    public ArrayList<a> d_4;
    public int state = LifecycleRegistry.INITIALIZED;

    public b0(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the fragment in the container; returns the one it replaced, or null. */
    public m replace(int containerId, m fragment) {
        m replaced = null;
        for (m old : new ArrayList<>(added)) {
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
        d_4.remove(d_4.size() - 1).undo();
    }

    public void moveTo(int newState) {
        state = newState;
        for (m fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
    }
}
