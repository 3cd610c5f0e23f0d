/*
 * Binds the story detail layout. mapBindings fills nine slots, eight of which go to
 * StoryDetailBinding. setStory raises a flag, and executeBindings() copies the story's description
 * into the title view. The flags are read and cleared under the lock, and the title is rewritten
 * only when the story bit or the initial bit is set.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selnenor.stories.R;

import app.data.model.Story;

/**
 * Flag bits: 0x1 means the story changed and 0x4 is the initial bind. executeBindings() refreshes the title
 * either is set (mask 0x5).
 */
public class StoryDetailBindingImpl extends StoryDetailBinding {
    // sparse array view id and it binding position index
    public static final SparseIntArray viewIdMap;
    /**
     * The -1 initializer is replaced with 0x4 in the constructor.
     */
    public long dirtyFlags = -1;
    static {
        // Ids map to slots 2 through 8; slot 0 is the root coordinator and slot 1 the title, which
        // is found by its binding tag, not by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.toolbar_layout, 3);
        viewIdMap.put(R.id.expandedImage, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.zoom_in, 6);
        viewIdMap.put(R.id.zoom_out, 7);
        viewIdMap.put(R.id.fab, 8);
    }
    /**
     * The root from slot 0 is kept here because the base class does not store it.
     */
    public final CoordinatorLayout coordinatorLayout;

    public StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 through 8, matching the highest index in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so the image in slot
        // 4 is passed before the button in slot 8.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (FloatingActionButton) bindings[8]
                , (Toolbar) bindings[5]
                , (CollapsingToolbarLayout) bindings[3]
                , (TextView) bindings[1]
                , (AppCompatImageButton) bindings[6]
                , (AppCompatImageButton) bindings[7]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Only the title and the root have their tags cleared, since they are the views found by
        // tag.
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 makes the first executeBindings() pass fill the title even if setStory was never called.
            dirtyFlags = 0x4L;
        }
        // Schedules the first pass, which sets the title from whatever story is present at that
        // time.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String descriptionStory = null;
        // Read once into a local so both checks below see the same story.
        Story story = this.story;
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // A null story leaves the description null, so the title is cleared rather than an
            // exception being thrown.
            if (story != null) {
                // For example, setStory with a story whose description is "Once" gives flags 0x1,
                // and the title then shows "Once".
                descriptionStory = story.description;
            }
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, descriptionStory);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while a story change or the initial bind is waiting for a pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setStory(Story story) {
        // The field is assigned before the flag is raised, so the pass reads the new story.
        this.story = story;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The title changes on the scheduled executeBindings() pass, not during this call.
        super.requestRebind();
    }
}
