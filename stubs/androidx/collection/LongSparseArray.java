// Stand-in for the long-keyed sparse array (LongSparseArray): keys kept sorted, values beside them.
package androidx.collection;

import java.util.Arrays;

public class LongSparseArray<E> {
    /** Marks a dropped entry until gc() compacts it away. */
    public static final Object DELETED = new Object();
    public boolean mGarbage;
    public long[] mKeys;
    public Object[] mValues;
    public int mSize;

    public LongSparseArray(int capacity) {
        mKeys = new long[Math.max(capacity, 1)];
        mValues = new Object[mKeys.length];
    }

    /** Puts value under key. */
    public void put(long key, E value) {
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
            return;
        }
        i = ~i;
        // Unlike the library, put neither reuses a DELETED slot nor runs gc() before growing; it
        // only doubles the arrays, and the constructor's minimum capacity of 1 keeps that doubling
        // from staying at 0.
        if (mSize == mKeys.length) {
            mKeys = Arrays.copyOf(mKeys, mSize * 2);
            mValues = Arrays.copyOf(mValues, mSize * 2);
        }
        System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
        System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
        mKeys[i] = key;
        mValues[i] = value;
        mSize++;
    }

    /** The value under key, or null. */
    @SuppressWarnings("unchecked")
    public E get(long key) {
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);
        return i < 0 || mValues[i] == DELETED ? null : (E) mValues[i];
    }

    public int size() {
        if (mGarbage) gc();
        return mSize;
    }

    public long keyAt(int index) {
        if (mGarbage) gc();
        return mKeys[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (mGarbage) gc();
        return (E) mValues[index];
    }

    /** Puts every entry of other. */
    public void putAll(LongSparseArray<E> other) {
        for (int i = 0, size = other.size(); i < size; i++) {
            put(other.keyAt(i), other.valueAt(i));
        }
    }

    /** Compacts: drops DELETED entries. */
    public void gc() {
        int kept = 0;
        for (int i = 0; i < mSize; i++) {
            if (mValues[i] != DELETED) {
                mKeys[kept] = mKeys[i];
                mValues[kept++] = mValues[i];
            }
        }
        Arrays.fill(mValues, kept, mSize, null);
        mSize = kept;
        mGarbage = false;
    }
}
