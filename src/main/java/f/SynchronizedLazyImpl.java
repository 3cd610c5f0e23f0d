package f;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Lazy value computed once by its initializer, using the given lock, or this instance when none is
 * given.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {

    public volatile Object _value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock, int mask) {
        final int lockDefaulted = mask & 2;
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        // Without a given lock the instance itself is the lock, so outside code synchronizing on it
        // contends with initialization.
        this.lock = (lockDefaulted != 0 || lock == null) ? this : lock;
    }

    @Override
    public String toString() {
        // Never triggers initialization.
        return (this._value != UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object current = this._value;
        // A volatile read skips locking once the value is published.
        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) current;
        } else {
            synchronized (this.lock) {
                // Re-read under the lock, since another thread may have initialized it in the
                // meantime.
                current = this._value;
                if (current == UNINITIALIZED_VALUE.INSTANCE) {
                    Function0<? extends T> initializerValue = this.initializer;
                    // An initializer that is still missing while _value holds the sentinel ends in a
                    // NullPointerException.
                    if (initializerValue == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    current = initializerValue.invoke();
                    this._value = current;
                    // The initializer is cleared only after _value holds the result, so it runs at most
                    // once.
                    this.initializer = null;
                }
                return (T) current;
            }
        }
    }


}
