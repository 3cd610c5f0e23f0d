// Stand-in for Room's invalidation tracker: live queries that recompute on the main thread after writes to their tables.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public class InvalidationTracker {
    public final Handler main = new Handler(Looper.getMainLooper());
    public final Set<Tracked<?>> live = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final ThreadLocal<Set<String>> pending = ThreadLocal.withInitial(HashSet::new);

    /** A LiveData of compute's result over the given tables (inTransaction: compute opens its own transaction). */
    public <T> LiveData<T> createLiveData(String[] tables, boolean inTransaction, Callable<T> compute) {
        Tracked<T> data = new Tracked<>(tables, compute);
        live.add(data);
        return data;
    }

    /** Notes a write by this thread; it is announced by flush(). */
    public void note(String table) {
        pending.get().add(table.toLowerCase(Locale.ROOT));
    }

    /** Announces this thread's noted writes to the live queries watching those tables. */
    public void flush() {
        Set<String> written = pending.get();
        if (written.isEmpty()) {
            return;
        }
        List<Tracked<?>> hit = new ArrayList<>();
        synchronized (live) {
            for (Tracked<?> data : live) {
                if (!Collections.disjoint(data.tables, written)) {
                    hit.add(data);
                }
            }
        }
        written.clear();
        for (Tracked<?> data : hit) {
            main.post(data::invalidate);
        }
    }

    public class Tracked<T> extends LiveData<T> {
        public final Set<String> tables = new HashSet<>();
        public final Callable<T> compute;
        public boolean invalid = true;

        Tracked(String[] names, Callable<T> compute) {
            for (String name : names) {
                tables.add(name.toLowerCase(Locale.ROOT));
            }
            this.compute = compute;
        }

        @Override
        public void onActive() {
            main.post(this::refresh);
        }

        public void invalidate() {
            invalid = true;
            refresh();
        }

        /** Recomputes when invalid and observed; runs on the main thread. */
        public void refresh() {
            if (!invalid || !hasActiveObservers()) {
                return;
            }
            invalid = false;
            T result;
            try {
                result = compute.call();
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
            setValue(result);
        }
    }
}
