// Stand-in for the lifecycle registry of an owner: holds its state and tells listeners of changes.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public static final int DESTROYED = -1, INITIALIZED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    public int state = INITIALIZED;
    public final List<Runnable> listeners = new ArrayList<>();

    public boolean isStarted() {
        return state >= STARTED;
    }

    public void setState(int newState) {
        if (state == newState || state == DESTROYED) {
            return;
        }
        state = newState;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
