// Stand-in for androidx LiveData: a value holder whose observers get each value once, while active.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    public final List<Observation> observations = new ArrayList<>();
    public T value;
    public int version = 0;
    public int activeCount = 0;

    public class Observation implements Runnable {
        public final LifecycleOwner owner;
        public final Observer<? super T> observer;
        public int lastVersion = 0;
        public boolean active;

        public Observation(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        public boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().isStarted();
        }

        /** Called when the owner's lifecycle changes. */
        @Override
        public void run() {
            if (owner != null && owner.getLifecycle().state == LifecycleRegistry.DESTROYED) {
                removeObservation(this);
                return;
            }
            setActive(shouldBeActive());
        }

        public void setActive(boolean newActive) {
            if (active == newActive) {
                return;
            }
            active = newActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) {
                onActive();
            } else if (!active && activeCount == 0) {
                onInactive();
            }
            if (active) {
                deliver(this);
            }
        }
    }

    /** Observes while the owner is started; dropped when it is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // No main-thread check and no check for one observer under two owners here, unlike
        // androidx LiveData, which throws IllegalStateException off the main thread and
        // IllegalArgumentException for such a duplicate.
        if (owner.getLifecycle().state == LifecycleRegistry.DESTROYED) {
            return;
        }
        Observation observation = new Observation(owner, observer);
        observations.add(observation);
        owner.getLifecycle().listeners.add(observation);
        observation.run();
    }

    /** Observes always. */
    public void observeForever(Observer<? super T> observer) {
        Observation observation = new Observation(null, observer);
        observations.add(observation);
        observation.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        for (Observation observation : new ArrayList<>(observations)) {
            if (observation.observer == observer) {
                removeObservation(observation);
            }
        }
    }

    public void removeObservation(Observation observation) {
        if (observations.remove(observation)) {
            if (observation.owner != null) {
                observation.owner.getLifecycle().listeners.remove(observation);
            }
            observation.setActive(false);
        }
    }

    /**
     * No main-thread check here, unlike androidx, where setValue throws IllegalStateException when
     * called off the main thread.
     */
    public void setValue(T newValue) {
        value = newValue;
        version++;
        for (Observation observation : new ArrayList<>(observations)) {
            if (observation.active) {
                deliver(observation);
            }
        }
    }

    public void deliver(Observation observation) {
        if (version > 0 && observation.lastVersion < version) {
            observation.lastVersion = version;
            observation.observer.onChanged(value);
        }
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    public void onActive() {
    }

    public void onInactive() {
    }
}
