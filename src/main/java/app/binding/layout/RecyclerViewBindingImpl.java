/*
 * Binds a layout whose root is a CoordinatorLayout holding a RecyclerView, and has no data
 * variables to push into views. The constructor maps the views, marks one pass pending and asks
 * for a rebind; executeBindings only clears that mark, so hasPendingBindings turns false after the
 * first pass.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.stories.R;

public class RecyclerViewBindingImpl extends RecyclerViewBinding {

    /**
     * Maps the RecyclerView id to slot 1 of the bindings array that mapBindings fills; slot 0 is
     * the root.
     */
    public static final SparseIntArray mViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        mViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.boycott_rv, 1);
    }

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, mViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        // lets the binding be looked up from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The single dirty bit stands for the first pass; it replaces the -1 set above before
            // requestRebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // No expressions depend on flags, so clearing them is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
