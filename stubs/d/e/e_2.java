// Stand-in for the long-keyed sparse array (LongSparseArray): keys kept sorted, values beside them.
package d.e;

import java.util.Arrays;

public class e_2<E> {
    /** Marks a dropped entry until f() compacts it away. */
    public static final Object DELETED = new Object();
    public boolean j;
    public long[] k;
    public Object[] values;
    public int m;

    public e_2(int capacity) {
        k = new long[Math.max(capacity, 1)];
        values = new Object[k.length];
    }

    /** Puts value under key. */
    public void l(long key, E value) {
        int i = d_2.b(k, m, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (m == k.length) {
            k = Arrays.copyOf(k, m * 2);
            values = Arrays.copyOf(values, m * 2);
        }
        System.arraycopy(k, i, k, i + 1, m - i);
        System.arraycopy(values, i, values, i + 1, m - i);
        k[i] = key;
        values[i] = value;
        m++;
    }

    /** The value under key, or null. */
    @SuppressWarnings("unchecked")
    public E g(long key) {
        int i = d_2.b(k, m, key);
        return i < 0 || values[i] == DELETED ? null : (E) values[i];
    }

    public int n() {
        if (j) f();
        return m;
    }

    public long k(int index) {
        if (j) f();
        return k[index];
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (j) f();
        return (E) values[index];
    }

    /** Puts every entry of other. */
    public void m(e_2<E> other) {
        for (int i = 0, size = other.n(); i < size; i++) {
            l(other.k(i), other.valueAt(i));
        }
    }

    /** Compacts: drops DELETED entries. */
    public void f() {
        int kept = 0;
        for (int i = 0; i < m; i++) {
            if (values[i] != DELETED) {
                k[kept] = k[i];
                values[kept++] = values[i];
            }
        }
        Arrays.fill(values, kept, m, null);
        m = kept;
        j = false;
    }
}
