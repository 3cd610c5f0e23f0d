package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.StoryItem;
import app.util.StoryLauncher;

/**
 * Shared base for category item bindings: it keeps the name TextView, and subclasses store the
 * category and the listener.
 */
public abstract class CategoryBaseBinding2 extends ViewDataBinding {

    public final TextView nameText;
    public StoryItem category;
    public StoryLauncher listener;

    public CategoryBaseBinding2(Object bindingComponent, View root, int localFieldCount, TextView labelCode, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setListener(StoryLauncher listener);

    public abstract void setCategory(StoryItem category);
}
