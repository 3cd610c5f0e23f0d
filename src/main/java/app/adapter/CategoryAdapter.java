/*
 * Displays Category rows in a RecyclerView, inflating item_category via data binding and binding
 * each row to its category and to a ContextHolder that wraps the stored context. The category id
 * serves as the stable row id. updateItems replaces the list. While the list is null, the whole
 * new list is announced as inserted; otherwise DiffUtil compares old and new lists by id and name,
 * and only the differences are dispatched.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.selnenor.stories.R;

import app.data.model.Category;
import app.binding.layout.ItemCategoryBinding;
import app.util.ContextHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, but the constructor overwrites it with whatever it is given, null
     * included, which getItemCount treats as zero rows.
     */
    public List<Category> items = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding1) {
            super(binding1.mRoot);
            binding = binding1;
        }
    }

    public CategoryAdapter( Context context,List<Category> items) {
        this.context= context;
        this.items = items;

        setHasStableIds(true);// items have stable ids
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // Must be unique per category, because with stable ids RecyclerView matches views to rows
        // by this value.
        return items.get(position).categoryId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.binding.setCategory(items.get(position));
        // Each bind creates a fresh listener holding the adapter's context.
        viewHolder.binding.setListener(new ContextHolder(context));
        // Always call this at the last of onBindViewHolder to force immediate update
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Updates the list of items and triggers appropriate update events
     */
    public void updateItems(final List<Category> new_items) {
        if (items == null) {
            // initialize items list to prevent NPE on the first update
            items = new_items;
            int count = new_items.size();
            // A first update onto a null list cannot be diffed, so all count rows are inserted at
            // once from position 0.
            this.mObservable.notifyItemRangeInserted(0, count);
        } else {
            // find changes and apply updates
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return new_items.size();
                }

                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Category newItem = new_items.get(newItemPosition);
                    Category oldItem = items.get(oldItemPosition);
                    // Only id and name decide whether the content is the same, so a change to any
                    // other Category field does not rebind the row.
                    return ((newItem.categoryId == oldItem.categoryId) && TextUtils.equals(newItem.name, oldItem.name));
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return items.get(oldItemPosition).categoryId == new_items.get(newItemPosition).categoryId;
                }
            });
            // Must follow calculateDiff, whose callbacks still read the old list through items,
            // and precede dispatchUpdatesTo, which rebinds changed rows from items. Example:
            // renaming one category of three dispatches one change at its position.
            items = new_items;
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
