/*
 * Feeds StoryItem rows to a RecyclerView. Each row inflates item_bookmark through data binding and
 * is bound to its item plus a StoryLauncher built from the stored context. Stable ids taken from
 * the story id let RecyclerView keep views matched across updates. New data arrives through
 * updateItems: while the list is still null it reports a plain range insert, and otherwise it
 * diffs the old list against the new one with DiffUtil and dispatches only the resulting changes.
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

import app.data.model.StoryItem;
import app.binding.layout.ItemBookmarkBinding;
import app.util.StoryLauncher;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter {
    public List<StoryItem> items;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as empty.
        return items == null ? 0 : items.size();
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ItemBookmarkBinding binding;

        public BookmarkViewHolder(ItemBookmarkBinding binding1) {
            super(binding1.mRoot);
            binding = binding1;
        }
    }

    public BookmarkAdapter(Context context, List<StoryItem> items) {
        this.items = new ArrayList<>();
        this.items = items;
        this.context = context;
        // Stable ids can only be switched on before observers attach, so this is done in the
        // constructor.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBookmarkBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // Each storyId must be unique in the list, since duplicates would make RecyclerView treat
        // two rows as one.
        return items.get(position).story.storyId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        viewHolder.binding.setStory(items.get(position));
        viewHolder.binding.setListener(new StoryLauncher(context));
        // Applies the bound values now, so the row is measured with its new data.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Updates the list of items and triggers appropriate update events
     */
    public void updateItems(final List<StoryItem> new_items) {
        // Example: a null list given three items reports three rows inserted from position 0.
        if (items == null) {
            // initialize items list to prevent NPE on the first update
            items = new_items;
            int count = new_items.size();
            this.mObservable.notifyItemRangeInserted(0, count);
        } else {
            // find changes and apply updates
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return new_items.size(); //new item size
                }

                @Override
                public int getOldListSize() {
                    return items.size();//old item size
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    StoryItem newItem = new_items.get(newItemPosition);
                    StoryItem oldItem = items.get(oldItemPosition);
                    // Reached only for pairs whose ids already matched. A changed type, name,
                    // description, note or bookmark flag marks the row as changed, so it is
                    // rebound.
                    return ((newItem.story.storyId == oldItem.story.storyId) &&
                            (newItem.story.storyTypeId == oldItem.story.storyTypeId &&
                                    TextUtils.equals(newItem.story.storyName, oldItem.story.storyName) &&
                                    TextUtils.equals(newItem.story.description, oldItem.story.description) &&
                                    TextUtils.equals(newItem.story.note, oldItem.story.note) &&
                                    (newItem.story.bookmark == oldItem.story.bookmark)));

                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return items.get(oldItemPosition).story.storyId == new_items.get(newItemPosition).story.storyId;
                }
            });
            // Swapped after calculateDiff, whose callbacks read items as the old list, and before
            // dispatch, so rebinding reads the new list. Example: old ids 1, 2, 3 against new ids
            // 1, 3, 4 yield a removal at position 1 and an insertion at position 2.
            items = new_items;
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
