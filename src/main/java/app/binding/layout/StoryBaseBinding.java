package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Category;
import app.util.ContextHolder;

/**
 * Base for category cards. The Category is held in a field named story, and the ContextHolder
 * supplies the context for navigation.
 */
public abstract class StoryBaseBinding extends ViewDataBinding {

    public final TextView nameText;
    public Category story;
    public ContextHolder listener;

    public StoryBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelCode, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setStory(Category story);

    public abstract void setListener(ContextHolder listener);
}
