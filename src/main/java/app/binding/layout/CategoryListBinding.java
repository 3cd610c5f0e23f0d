/*
 * Binds a list layout whose root is a CoordinatorLayout holding one RecyclerView. mapBindings
 * fills two slots, the RecyclerView goes up to RecyclerListBinding, and the root is kept here. As
 * in the other static layouts, the dirty flag is the only state, and it is cleared on the first
 * executeBindings() pass.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.stories.R;

public class CategoryListBinding extends RecyclerListBinding {

    /**
     * Only category_rv is looked up by id and it goes to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.category_rv, 1);
    }
    public final CoordinatorLayout coordinatorLayout;

    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root coordinator and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 1 becomes the inherited recyclerView field.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // The root from slot 0 is kept here because the base class stores only the RecyclerView.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        // Tags the root with this binding so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Initial pending flag; hasPendingBindings() stays true until executeBindings()
            // clears it, and executeBindings() updates no views.
            dirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings() pass, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so that a clear from executeBindings() on another thread is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
