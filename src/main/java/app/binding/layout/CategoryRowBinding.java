package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.StoryItem;
import app.util.StoryLauncher;

/**
 * Base for category row bindings: it keeps the name TextView, and subclasses store the StoryItem
 * and the listener.
 */
public abstract class CategoryRowBinding extends ViewDataBinding {

    public final TextView nameText;
    public StoryItem category;
    public StoryLauncher listener;

    public CategoryRowBinding(Object bindingComponent, View root, int localFieldCount, TextView labelCode, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setListener(StoryLauncher listener);

    public abstract void setCategory(StoryItem category);

}
