package f;

import java.io.Serializable;

/**
 * Lazy value computed once by its initializer, using the given lock, or this instance when none is
 * given.
 */
public final class f_2<T> implements c_2<T>, Serializable {

    public volatile Object k;
    public f.o.a.a<? extends T> j;
    public final Object l;

    public f_2(f.o.a.a<? extends T> initializer, Object lock, int mask) {
        final int lockDefaulted = mask & 2;
        this.j = initializer;
        this.k = h_2.a;
        // Without a given lock the instance itself is the lock, so outside code synchronizing on it
        // contends with initialization.
        this.l = (lockDefaulted != 0 || lock == null) ? this : lock;
    }

    @Override
    public String toString() {
        // Never triggers initialization.
        return (this.k != h_2.a) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object current = this.k;
        // A volatile read skips locking once the value is published.
        if (current != h_2.a) {
            return (T) current;
        } else {
            synchronized (this.l) {
                // Re-read under the lock, since another thread may have initialized it in the
                // meantime.
                current = this.k;
                if (current == h_2.a) {
                    f.o.a.a<? extends T> initializerValue = this.j;
                    // An initializer that is still missing while k holds the sentinel ends in a
                    // NullPointerException.
                    if (initializerValue == null) {
                        f.o.b.d_2.e();
                        throw null;
                    }
                    current = initializerValue.b();
                    this.k = current;
                    // The initializer is cleared only after k holds the result, so it runs at most
                    // once.
                    this.j = null;
                }
                return (T) current;
            }
        }
    }


}
