package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.StoryItem;
import app.util.StoryLauncher;

/**
 * Base for bookmark rows: it keeps the name TextView, and subclasses store the StoryItem and the
 * listener.
 */
public abstract class ItemBookmarkBinding extends ViewDataBinding {

    public final TextView nameText;
    public StoryItem story;
    public StoryLauncher listener;

    public ItemBookmarkBinding(Object bindingComponent, View root, int localFieldCount, TextView labelCode, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setListener(StoryLauncher listener);

    public abstract void setStory(StoryItem story);
}
