// Stand-in for the mediator LiveData: a settable value that can forward the values of source LiveData.
package d.p;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

public class o<T> extends LiveData<T> {
    public final Sources l = new Sources();

    /** Sources by their LiveData; h puts one unless present and returns the earlier one. */
    public static class Sources extends HashMap<LiveData, a> {
        public a h(LiveData key, a value) {
            return putIfAbsent(key, value);
        }
    }

    /** A source: observes its LiveData and hands each value to the observer. */
    public static class a<V> implements r<V> {
        public final LiveData<V> a;
        public final r<? super V> b;

        public a(LiveData<V> a, r<? super V> b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void a(V value) {
            b.a(value);
        }
    }

    public void i(T value) {
        setValue(value);
    }

    public void k(T value) {
        setValue(value);
    }

    /** Has active observers. */
    public boolean d() {
        return hasActiveObservers();
    }

    @Override
    public void onActive() {
        for (a source : l.values()) {
            source.a.f(source);
        }
    }

    @Override
    public void onInactive() {
        for (a source : l.values()) {
            source.a.removeObserver(source);
        }
    }
}
