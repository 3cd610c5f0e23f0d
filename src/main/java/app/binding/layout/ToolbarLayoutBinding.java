/*
 * Binds a CoordinatorLayout root that holds a toolbar. The toolbar is found by id and passed to
 * ToolbarBaseBinding, the root is kept here, and the dirty flag is set in the constructor and
 * cleared by the first executeBindings() pass.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.stories.R;

public class ToolbarLayoutBinding extends ToolbarBaseBinding {

    /**
     * Only the toolbar is looked up by id, in slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
    }
    /**
     * Starts at -1, and the constructor replaces it with 0x1. Once executeBindings() clears it,
     * hasPendingBindings() returns
     * false.
     */
    public long dirtyFlags = -1;

    /**
     * Kept here because the base class stores no view fields.
     */
    public final CoordinatorLayout coordinatorLayout;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root coordinator and the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
        );
        // The root comes from slot 0 and its tag is cleared once it is mapped.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        // Tags the root with this binding so it can be recovered from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the initial flag.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // There are no variables, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a clear from another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
