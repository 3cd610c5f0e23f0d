package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Category;
import app.util.ContextHolder;

/**
 * Base for category cards. It holds the Category, and the ContextHolder
 * supplies the context for navigation.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {

    public final TextView nameText;
    public Category category;
    public ContextHolder listener;

    public ItemCategoryBinding(Object bindingComponent, View root, int localFieldCount, TextView labelCode, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setCategory(Category category);

    public abstract void setListener(ContextHolder listener);
}
