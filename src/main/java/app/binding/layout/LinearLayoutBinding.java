/*
 * Binds a layout made of a single LinearLayout root. That root is the one slot mapBindings
 * returns, and it is kept as container. The only state is the dirty flag, which is set in the
 * constructor and cleared by the first executeBindings() pass.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends LinearBaseBinding {
    public final LinearLayout container;

    public long dirtyFlags = -1;
    public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot found by binding tag; the root is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so container and the root view passed in are the same view.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Tags the root so the binding can be recovered from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // The flag stays pending until executeBindings() clears it, which has no views to update.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the flag set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings() has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
