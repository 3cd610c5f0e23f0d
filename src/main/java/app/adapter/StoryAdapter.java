/*
 * Backs a RecyclerView of StoryItem rows laid out with item_story. onCreateViewHolder inflates the
 * binding, and onBindViewHolder hands it the item and a StoryLauncher over the stored context.
 * Story ids double as stable item ids. Callers push data through updateItems, which inserts
 * everything when no list exists yet. Otherwise it lets DiffUtil compute moves, inserts, removals
 * and changes between the old and new lists, then dispatches them.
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
import app.binding.layout.ItemStoryBinding;
import app.util.StoryLauncher;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter {

    public List<StoryItem> items;
    public Context context;

    /**
     * Keeps the binding so onBindViewHolder can set new values on a recycled row.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemStoryBinding binding;

        public StoryViewHolder(ItemStoryBinding binding1) {

            super(binding1.mRoot);
            binding = binding1;
        }
    }

    public StoryAdapter(Context context, List<StoryItem> items) {
        this.items = new ArrayList<>();
        this.items = items;
        this.context = context;


        setHasStableIds(true);// items have stable ids
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemStoryBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.item_story, parent, false);
        return new StoryViewHolder(binding1);
    }

    @Override
    public long getItemId(int position) {
        // Read by RecyclerView while stable ids are on; a StoryItem with a null story throws here.
        return items.get(position).story.storyId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        viewHolder.binding.setStory(items.get(position));
        // A new StoryLauncher is made on each bind, each holding the adapter's context.
        viewHolder.binding.setListener(new StoryLauncher(context));
        // Always call this at the last of onBindViewHolder to force immediate update
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    /**
     * Updates the list of items and triggers appropriate update events
     */
    public void updateItems(final List<StoryItem> new_items) {
        if (items == null) {
            // initialize items list to prevent NPE on the first update
            items = new_items;
            int count = new_items.size();
            // With no old list there is nothing to diff, so all new rows are announced as inserted
            // from position 0.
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
                    // Called only after areItemsTheSame matched the ids. It compares type, name,
                    // description, note and bookmark flag, with TextUtils.equals treating two
                    // nulls as equal.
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
            // Replaced before dispatch, so rows rebound during dispatch see the new data, while
            // the finished diff still describes the old list. Example: moving story 5 from first
            // to last place dispatches a move, not a removal plus an insertion.
            items = new_items;
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
