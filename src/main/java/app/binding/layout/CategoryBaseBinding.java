/*
 * Abstract base for the category screen's layout binding. It keeps the root frame and the toolbar
 * as final fields, which a subclass fills from the views that mapBindings finds.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CategoryBaseBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;

    public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBarLayout, FrameLayout fragmentContainer,
                               FragmentContainerView categoryFragmentContainer, Toolbar toolbar) {
        // Hands the component, root and local field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
