// Stand-in for androidx RecyclerView: a vertical list that shows one bound row per adapter item and follows the adapter's change notifications.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    /** Holders of the rows, in row order (row i is child view i). */
    public final List<ViewHolder> holders = new ArrayList<>();
    public final AdapterObserver observer = new AdapterObserver() {
        @Override
        public void onInserted(int start, int count) {
            for (int i = start; i < start + count; i++) {
                addRow(i);
            }
        }

        @Override
        public void onRemoved(int start, int count) {
            for (int i = 0; i < count; i++) {
                holders.remove(start);
                removeViewAt(start);
            }
        }

        @Override
        public void onChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                adapter.onBindViewHolder(holders.get(i), i);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the adapter's items (dropping the previous adapter's rows) and follows its changes. */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.observers.remove(observer);
        }
        holders.clear();
        removeAllViews();
        adapter = newAdapter;
        if (adapter == null) {
            return;
        }
        adapter.mObservable.observers.add(observer);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addRow(i);
        }
    }

    /** Creates, binds and inserts the row for the item at position. */
    public void addRow(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        adapter.onBindViewHolder(holder, position);
        holders.add(position, holder);
        addView(holder.itemView, position);
    }

    /** Told of row insertions, removals and changes (positions as they are when the call is made). */
    public interface AdapterObserver {
        void onInserted(int start, int count);

        void onRemoved(int start, int count);

        void onChanged(int start, int count);
    }

    /** The adapter's list of observers, and its announcements to them. */
    public static class AdapterDataObservable {
        public final List<AdapterObserver> observers = new ArrayList<>();

        /** Rows start..start+count-1 were inserted. */
        public void notifyItemRangeInserted(int start, int count) {
            for (AdapterObserver o : new ArrayList<>(observers)) {
                o.onInserted(start, count);
            }
        }

        public void notifyItemRangeRemoved(int start, int count) {
            for (AdapterObserver o : new ArrayList<>(observers)) {
                o.onRemoved(start, count);
            }
        }

        public void notifyItemRangeChanged(int start, int count) {
            for (AdapterObserver o : new ArrayList<>(observers)) {
                o.onChanged(start, count);
            }
        }
    }

    /** Adapter: makes and binds the rows. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();
        public boolean stableIds;

        /** Number of items. */
        public abstract int getItemCount();

        /** Stable id of the item at position; -1 (no id) unless the adapter has ids. */
        public long getItemId(int position) {
            return -1;
        }

        /** Makes a holder with a new row view. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Shows the item at position in the holder's row. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Whether getItemId(int) gives stable ids. */
        public void setHasStableIds(boolean hasStableIds) {
            stableIds = hasStableIds;
        }
    }

    /** Holder of one row view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
