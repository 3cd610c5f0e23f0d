// Stand-in for DiffUtil: finds the rows removed, inserted and changed between two lists (an LCS over "same item") and tells an adapter.
package androidx.recyclerview.widget;

public class DiffUtil {
    /** Compares the old list (positions first) with the new one. */
    public abstract static class Callback {
        /** Same item (identity) at these positions. */
        public abstract boolean areItemsTheSame(int oldPosition, int newPosition);

        /** Same contents (only asked of same items). */
        public abstract boolean areContentsTheSame(int oldPosition, int newPosition);

        /** New list size. */
        public abstract int getNewListSize();

        /** Old list size. */
        public abstract int getOldListSize();
    }

    /** Computes the diff now; contents are compared now too, so the callback's lists may change afterwards. */
    public static DiffResult calculateDiff(Callback callback) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // lcs[i][j]: longest common run of same items between old[i..] and new[j..]
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                lcs[i][j] = callback.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        DiffResult result = new DiffResult(oldSize, newSize);
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (lcs[i][j] == lcs[i + 1][j + 1] + 1 && callback.areItemsTheSame(i, j)) {
                result.oldKept[i] = true;
                result.newKept[j] = true;
                result.newChanged[j] = !callback.areContentsTheSame(i, j);
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return result;
    }

    /** The diff: which old rows stay, which new rows are kept ones, and which kept rows changed. */
    public static class DiffResult {
        public final boolean[] oldKept;
        public final boolean[] newKept;
        public final boolean[] newChanged;

        public DiffResult(int oldSize, int newSize) {
            oldKept = new boolean[oldSize];
            newKept = new boolean[newSize];
            newChanged = new boolean[newSize];
        }

        /**
         * Tells the adapter, in an order where each position holds when it is applied: removals from
         * the end (old positions), then insertions ascending (new positions), then changes (new positions).
         */
        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            int i = oldKept.length - 1;
            while (i >= 0) {
                int end = i;
                while (i >= 0 && !oldKept[i]) {
                    i--;
                }
                if (end > i) {
                    adapter.mObservable.notifyItemRangeRemoved(i + 1, end - i);
                } else {
                    i--;
                }
            }
            announce(newKept, false, adapter, true);
            announce(newChanged, true, adapter, false);
        }

        /** Sends each run of new positions whose flag equals value, as insertions or changes. */
        public static void announce(boolean[] flags, boolean value, RecyclerView.Adapter adapter, boolean insert) {
            int j = 0;
            while (j < flags.length) {
                int start = j;
                while (j < flags.length && flags[j] == value) {
                    j++;
                }
                if (j > start) {
                    if (insert) {
                        adapter.mObservable.notifyItemRangeInserted(start, j - start);
                    } else {
                        adapter.mObservable.notifyItemRangeChanged(start, j - start);
                    }
                } else {
                    j++;
                }
            }
        }
    }
}
