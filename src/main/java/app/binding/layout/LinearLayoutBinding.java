package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose single LinearLayout root sits at index 0, so the array size is 1 and no id map is
 * used.
 */
public class LinearLayoutBinding extends LinearBaseBinding {
    public final LinearLayout container;

    public long dirtyFlags = -1;
    public LinearLayoutBinding(d.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }

    private LinearLayoutBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(d.k.g.a.dataBinding, this);
        synchronized(this) {
            // The flag stays pending until d() clears it; d() has no views to update.
            dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public void d() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
