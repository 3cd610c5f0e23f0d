/*
 * Abstract base for the story list screen binding. It keeps the root frame and the toolbar as
 * final fields, which a subclass fills from mapped views.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class StoryListBaseBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;

    public StoryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout appBarLayout, FrameLayout fragmentContainer,
                                FragmentContainerView storyListFragmentContainer, Toolbar toolbar) {
        // The ViewDataBinding setup runs first, then the two view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
