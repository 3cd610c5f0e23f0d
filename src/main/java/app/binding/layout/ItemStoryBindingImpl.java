package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnenor.stories.R;

import app.data.model.Story;
import app.data.model.StoryItem;
import app.ui.click.PositionClickListener;
import app.util.StoryLauncher;

/**
 * Story row: it shows the story name and hands clicks to the StoryLauncher.
 * Dirty bits: 1 means the listener changed, 4 the story, and 8 marks the first pass.
 */
public class ItemStoryBindingImpl extends ItemStoryBinding implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public long mDirtyFlags;
    public final View.OnClickListener mCallback;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.labelCode, 2);
    }

    public ItemStoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is labelCode, which has no binding, slot 1 is nameText, and slot 0 is the card.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        CardView card = (CardView) bindings[0];
        this.mboundView0 = card;
        card.setTag(null);
        // lets the binding be looked up from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 8 appears only here, so the click listener is attached on the first pass and
            // never again.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StoryItem item = this.story;
        String storyName = null;
        // 12 = 4 | 8. A setStory call or the first pass updates the text, while setListener
        // (bit 1) leaves it alone.
        long textDirty = 12L & dirtyFlags;
        if (textDirty != 0L) {
            Story story;
            // A missing item or story shows a null name.
            if (item != null) {
                story = item.story;
            } else {
                story = null;
            }
            if (story != null) {
                storyName = story.storyName;
            }
        }

        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, storyName);
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        // The listener is read per click. A null listener drops the click, and a null item is
        // forwarded unchanged.
        StoryLauncher launcher = this.listener;
        StoryItem item = this.story;
        boolean hasListener;
        if (launcher != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }

        if (hasListener) {
            launcher.openStory(item);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setListener(StoryLauncher listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 is outside masks 12 and 8, so no view changes for it.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setStory(StoryItem story) {
        this.story = story;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
}
