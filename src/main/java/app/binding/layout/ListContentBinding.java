/*
 * Abstract binding for a list screen that shows either a RecyclerView or an included empty-state
 * binding. A subclass flips between them through the empty flag.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final EmptyLayoutBinding emptyLayout;

    /**
     * Written by setEmpty and read by the subclass's executeBindings() to choose which view is
     * visible.
     */
    public boolean empty;

    public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,RecyclerView recyclerView, EmptyLayoutBinding emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        // Linking the included binding to this one makes its rebind requests go through the
        // containing binding; a layout without the include passes null and skips the link.
        if (emptyLayout != null)
            emptyLayout.mContainingBinding = this;
    }

    public abstract void setEmpty(boolean empty);
}
