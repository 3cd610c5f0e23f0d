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
 * Shows the story name of a StoryItem on a card and forwards card clicks to the StoryLauncher.
 * Dirty bits: 1 means the listener changed, 4 the story, and 8 marks the first pass.
 */
public class ItemBookmarkBindingImpl extends ItemBookmarkBinding implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public long mDirtyFlags;
    public final View.OnClickListener mCallback;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // labelCode sits in slot 2 with no binding. Slot 0 is the card and slot 1 is nameText.
        viewsWithIds.put(R.id.labelCode, 2);
    }

    public ItemBookmarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        CardView card = (CardView) bindings[0];
        this.mboundView0 = card;
        card.setTag(null);
        // lets the binding be looked up from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Clicks on the card come back to onItemClick on this binding.
        this.mCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only bit 8 is set here, so the first pass fills the text and attaches the click
            // listener.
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
        // 12 = 4 | 8, so the text is redrawn on the first pass or after setStory. After
        // setListener alone the flags are 1, and 1 & 12 = 0.
        long textDirty = 12L & dirtyFlags;
        if (textDirty != 0L) {
            Story story;
            // A null item or a null story leaves storyName null for setText.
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

        // Bit 8 is set only in the constructor, so the listener is attached once.
        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        // The listener is read at click time, so one set after binding still takes effect. With no
        // listener the click is ignored, and a null item is passed through as is.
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
