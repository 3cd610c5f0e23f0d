/*
 * Binds the category screen layout. The public constructor resolves four view slots through
 * viewIdMap, hands them to CategoryBaseBinding, tags the root with this binding and schedules a
 * rebind. No variables are bound, so the only state is the dirty flag that executeBindings()
 * clears and hasPendingBindings() reads.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.stories.R;

public class CategoryBinding extends CategoryBaseBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is the
     * root and is not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar_layout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.category_fragment_container, 3);
    }

    /**
     * The -1 initializer is replaced with 0x1 in the constructor.
     */
    public long dirtyFlags = -1;
    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three mapped views, so the highest slot used is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows viewIdMap: 0 is the root frame, 1 the app bar, 2 the toolbar and 3
        // the fragment container view.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (FragmentContainerView) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.fragmentContainer.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Starts with a pending flag, so hasPendingBindings() reports true until executeBindings() has run once.
            // executeBindings() updates
            // no views.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that the constructor sets it under.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 seen before the constructor
            // stores 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
