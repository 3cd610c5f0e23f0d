/*
 * Binds the empty-state layout, whose only view is the LinearLayout root. The constructor sets the
 * initial flag 0x2 and requests a rebind. ListContentBindingImpl also sets that flag and drives
 * this binding's pass from its own executeBindings().
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    public long dirtyFlags = -1;

    public final LinearLayout root;

    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, found by binding tag, because no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 marks the pending initial bind; ListContentBindingImpl.initialize() writes the
            // same value again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass only clears the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // ListContentBindingImpl calls this and folds the result into its own pending check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
