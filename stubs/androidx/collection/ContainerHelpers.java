// Stand-in for the collection helpers: binary search over a sorted long array.
package androidx.collection;

public class ContainerHelpers {
    /** Index of key among the first size entries, else ~insertion point (negative). */
    public static int binarySearch(long[] array, int size, long key) {
        int lo = 0, hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (array[mid] < key) {
                lo = mid + 1;
            } else if (array[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
